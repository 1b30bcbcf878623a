/*
 * Holds a code with optional minute and kbps numbers; OfferUpdater builds it from a remote offer.
 * Equality and hashing compare all three fields, and either number may be null. In the mask
 * arguments, a set bit means a default replaces the passed value.
 */
package app.syranix;

import kotlin.jvm.internal.Intrinsics;

public final class Notice {

    public final String code;

    public final Integer minutes;

    public final Integer kbps;

    /**
     * Minutes are always null here, and bit 4 drops kbps as well, e.g. Notice("x", 5, 4) has null
     * kbps.
     */
    public Notice(String code, Integer kbps, int mask) {
        this(code, null, (mask & 4) != 0 ? null : kbps);
    }

    public Notice(String code, Integer minutes, Integer kbps) {
        this.code = code;
        this.minutes = minutes;
        this.kbps = kbps;
    }

    public static Notice copy(Notice notice, Integer minutes, Integer kbps, int mask) {
        String code = notice.code;
        // Bit 2 keeps the old minutes and bit 4 the old kbps, so mask 6 returns an equal copy.
        Integer newMinutes = (mask & 2) != 0 ? notice.minutes : minutes;
        Integer newKbps = (mask & 4) != 0 ? notice.kbps : kbps;
        return new Notice(code, newMinutes, newKbps);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Notice)) {
            return false;
        }
        Notice other = (Notice) o;
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minutes, other.minutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kbps, other.kbps)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // code must not be null, or this throws.
        int result = this.code.hashCode() * 31;
        Integer minutes = this.minutes;
        int result1 = (result + (minutes == null ? 0 : minutes.hashCode())) * 31;
        Integer kbps = this.kbps;
        return result1 + (kbps != null ? kbps.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Notice(code=" + code + ", minutes=" + minutes + ", kbps=" + kbps + ")";
    }
}
