package app.text;

import datetime.TemporalException;

/**
 * 文本解析异常。
 */
public final class ParseError
    extends TemporalException {
    /**
     * 使用给定的异常文本提示和输入文本来构造一个<code>ParseError</code>。
     *
     * @param text 用来解析的文本源，非<code>null</code>
     *
     * @param message 异常提示信息
     */
    public ParseError(CharSequence text, String message) {
        // Only a null check on text; the text itself is not kept.
        super(message);

        // 文本源为null时抛出NullPointerException
        text.toString();
    }

    /**
     * 使用给定的异常文本提示、输入文本和一个运行时异常来构造一个<code>ParseError</code>。
     *
     * @param text 用来解析的文本源，非<code>null</code>
     *
     * @param message 异常提示信息
     *
     * @param cause 抛出该异常的运行时异常
     */
    public ParseError(String message, CharSequence text, RuntimeException cause) {
        // Message precedes text here, unlike the other constructor's order.
        super(message, cause);

        // 文本源为null时抛出NullPointerException
        text.toString();
    }
}
