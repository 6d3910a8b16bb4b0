/*
 * WebSocket exception that always uses code 1009. maxSize is either given or, for the message-only
 * constructor, Integer.MAX_VALUE.
 */
package websocket;

public final class PayloadTooLargeException extends WebSocketException {
    public final int maxSize;

    public PayloadTooLargeException(int maxSize) {
        super(1009);
        this.maxSize = maxSize;
    }

    public PayloadTooLargeException(String str) {
        this(str, Integer.MAX_VALUE);
    }

    public PayloadTooLargeException(String str, int maxSize) {
        super(1009, str);
        this.maxSize = maxSize;
    }
}
