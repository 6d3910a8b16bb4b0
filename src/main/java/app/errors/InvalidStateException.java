/*
 * Abstract IllegalStateException base, so subclasses stay unchecked, with or without a message.
 */
package app.errors;

public abstract class InvalidStateException extends IllegalStateException {
    protected InvalidStateException() {
    }

    protected InvalidStateException(String message) {
        super(message);
    }
}
