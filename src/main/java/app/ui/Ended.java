/*
 * Holds a card state made of a title, an optional body and a retry label, with value equality over
 * all three fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Ended extends CardState {
    public final String body;
    public final String retry;
    public final String title;

    public Ended(String title, String body, String retry) {
        this.title = title;
        this.body = body;
        this.retry = retry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ended)) {
            return false;
        }
        Ended ended = (Ended) obj;
        if (!Intrinsics.areEqual(this.title, ended.title) || !Intrinsics.areEqual(this.body, ended.body) || !Intrinsics.areEqual(this.retry, ended.retry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only body is null-checked here. Title and retry are dereferenced, so a null in either
        // makes hashCode throw, even though equals copes with nulls. The result is (title hash ×
        // 31 + body hash or 0) × 31 + retry hash.
        int hashCode = this.title.hashCode() * 31;
        String body = this.body;
        return ((hashCode + (body == null ? 0 : body.hashCode())) * 31) + this.retry.hashCode();
    }

    @Override
    public final String toString() {
        return "Ended(title=" + this.title + ", body=" + this.body + ", retry=" + this.retry + ")";
    }
}
