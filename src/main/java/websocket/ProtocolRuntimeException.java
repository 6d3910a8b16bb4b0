/*
 * Unchecked exception holding an int code, which is 0 when the no-argument constructor is used.
 */
package websocket;

public final class ProtocolRuntimeException extends RuntimeException {
    public final int code;

    public ProtocolRuntimeException() {
        this.code = 0;
    }

    public ProtocolRuntimeException(int code) {
        this.code = code;
    }
}
