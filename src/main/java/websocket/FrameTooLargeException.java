/*
 * Checked exception carrying an int code; it sets no message or cause.
 */
package websocket;

public final class FrameTooLargeException extends Exception {
    public final int code;

    public FrameTooLargeException(int code) {
        this.code = code;
    }
}
