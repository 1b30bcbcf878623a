/*
 * Card state recording who took over, held as a required non-null string. Equality, hash and text
 * form all derive from that one value, so two instances with the same name are equal.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TakenOver extends CardState {
    public final String takenBy;

    public TakenOver(String by) {
        Intrinsics.checkNotNullParameter(by, "by");
        this.takenBy = by;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakenOver)) {
            return false;
        }
        return Intrinsics.areEqual(this.takenBy, ((TakenOver) obj).takenBy);
    }

    @Override
    public final int hashCode() {
        return this.takenBy.hashCode();
    }

    @Override
    public final String toString() {
        return "TakenOver(by=" + this.takenBy + ")";
    }
}
