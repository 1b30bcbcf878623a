/*
 * Immutable UpdateState variant that carries a version string; equals compares only that string,
 * so two instances with the same version are interchangeable.
 */
package app.syranix;

import kotlin.jvm.internal.Intrinsics;

public final class InstallFailed implements UpdateState {
    public final String version;

    public InstallFailed(String version) {
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallFailed)) {
            return false;
        }
        InstallFailed state = (InstallFailed) other;
        if (!Intrinsics.areEqual(this.version, state.version)) {
            return false;
        }
        return true;
    }

    /**
     * Dereferences version, so hashing needs a non-null version even though equals accepts null
     * through areEqual.
     */
    @Override
    public final int hashCode() {
        return this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "InstallFailed(version=" + this.version + ")";
    }
}
