/*
 * Checked exception carrying an int close code plus an optional message. The
 * CharacterCodingException constructor keeps that exception as the cause and sets the code to
 * 1007.
 */
package websocket;

import java.nio.charset.CharacterCodingException;

public class WebSocketException extends Exception {
    public final int code;

    public WebSocketException(int code) {
        this.code = code;
    }

    public WebSocketException(int code, String str) {
        super(str);
        this.code = code;
    }

    public WebSocketException(CharacterCodingException characterCodingException) {
        super(characterCodingException);
        this.code = 1007;
    }
}
