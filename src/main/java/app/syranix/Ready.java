/*
 * Immutable UpdateState variant holding a version; equals and hashCode depend on that string
 * alone, and toString prints it inside "Ready(...)".
 */
package app.syranix;

import kotlin.jvm.internal.Intrinsics;

public final class Ready implements UpdateState {
    public final String version;

    public Ready(String version) {
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ready)) {
            return false;
        }
        Ready state = (Ready) other;
        if (!Intrinsics.areEqual(this.version, state.version)) {
            return false;
        }
        return true;
    }

    /**
     * Requires a non-null version, because the string's own hashCode is called.
     */
    @Override
    public final int hashCode() {
        return this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(version=" + this.version + ")";
    }
}
