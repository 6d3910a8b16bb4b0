/*
 * Wraps one TokenData value; the reference is final.
 */
package app.model3;


public final class Token {
    public static final int ZERO = 0;
    public final TokenData value;


    public Token(TokenData value) {
        this.value = value;
    }
}
