package org.velratra.remote.android;

import m.e_2;

/**
 * Thrown for Rust panics and unknown call statuses, carrying the panic message when one was sent.
 */
public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
        e_2.e("message", message);
    }
}
