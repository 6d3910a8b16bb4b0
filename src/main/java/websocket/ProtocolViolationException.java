/*
 * WebSocket exception with code 1002 that always requires a message.
 */
package websocket;

public final class ProtocolViolationException extends WebSocketException {
    public ProtocolViolationException(String str) {
        super(1002, str);
    }
}
