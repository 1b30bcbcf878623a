/*
 * Pairing failure state carrying a message; two instances are equal when their messages are equal,
 * and toString shows that message.
 */
package app.ui;

import java.util.Objects;

import app.util.AppUtils;

public final class ErrorState extends AppUtils {
    public final String message;

    public ErrorState(String message) {
        super();
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return Objects.equals(this.message, ((ErrorState) obj).message);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the message alone, matching equals, so equal failures hash alike.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
