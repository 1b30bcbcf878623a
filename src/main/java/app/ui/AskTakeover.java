/*
 * Card state value that holds one string, by; two instances are equal exactly when their by
 * strings are equal.
 */
package app.ui;

import java.util.Objects;

public final class AskTakeover extends CardState {
    public final String by;

    public AskTakeover(String by) {
        super();
        this.by = by;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AskTakeover)) {
            return false;
        }
        AskTakeover other = (AskTakeover) o;
        return Objects.equals(by, other.by);
    }

    @Override
    public final int hashCode() {
        // by must be non-null here, since hashCode is called on it directly.
        return by.hashCode();
    }

    @Override
    public final String toString() {
        return "AskTakeover(by=" + by + ")";
    }
}
