/*
 * WebSocket exception fixed at code 1002, with or without a message.
 */
package websocket;

public final class ProtocolErrorException extends WebSocketException {
    public ProtocolErrorException() {
        super(1002);
    }

    public ProtocolErrorException(String str) {
        super(1002, str);
    }
}
