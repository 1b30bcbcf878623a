/*
 * Holds the moment an asleep state began. Equality, hashing and the text form depend only on
 * since, so two instances with the same start time are equal, and as an AppUtils it fits
 * HostCard's state slot.
 */
package app.ui;

import app.util.AppUtils;

/** The asleep state, with the time it began. */
public final class AsleepState extends AppUtils {

    public final long since;

    public AsleepState(long since) {
        this.since = since;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AsleepState asleepState)) {
            return false;
        }
        return since == asleepState.since;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(since);
    }

    @Override
    public final String toString() {
        return "Asleep(since=" + since + ")";
    }
}
