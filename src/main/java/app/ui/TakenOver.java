package app.ui;

import m.e_2;

/**
 * Value state keyed by takenBy; equal names give equal states and equal hashes.
 */
public final class TakenOver extends CardState {
    public final String takenBy;

    public TakenOver(String str) {
        // takenBy must be non-null, because hashCode dereferences it.
        e_2.e("by", str);
        this.takenBy = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakenOver)) {
            return false;
        }
        return e_2.a(this.takenBy, ((TakenOver) obj).takenBy);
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
