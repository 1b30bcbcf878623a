/*
 * Immutable UpdateState variant holding a version string; instances are equal exactly when their
 * versions are equal, compared null-safely.
 */
package app.syranix;

import kotlin.jvm.internal.Intrinsics;

public final class NeedsPermission implements UpdateState {
    public final String version;

    public NeedsPermission(String version) {
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NeedsPermission)) {
            return false;
        }
        NeedsPermission state = (NeedsPermission) other;
        if (!Intrinsics.areEqual(this.version, state.version)) {
            return false;
        }
        return true;
    }

    /**
     * Calls version.hashCode() directly, so a null version throws here but not in equals.
     */
    @Override
    public final int hashCode() {
        return this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "NeedsPermission(version=" + this.version + ")";
    }
}
