package app.text;

import datetime.temporal.TemporalField;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 日期文本提供者。
 */
public abstract class TextPrinterProvider {
    /**
     * 提供者引用对象。
     */
    public static final AtomicReference<TextPrinterProvider> providerRef
        = new AtomicReference<>();

    /**
     * 获取日期文本的迭代。
     *
     * @param field 要迭代的日期字段
     *
     * @param style 文本风格
     *
     * @param locale 本土化文本的本土化
     *
     * @return 日期文本的迭代
     */
    public abstract Iterator getTextIterator(
        TemporalField field, ReaderViewModel style, Locale locale);

    /**
     * 通过给定的文本字段、值、文本风格和本土化对象来格式化数据文本。
     *
     * @param field 文本字段
     *
     * @param index 字段的值
     *
     * @param style 文本风格
     *
     * @param locale 本土化对象
     *
     * @return 数据文本
     */
    public abstract String formatText(
        TemporalField field, long index, ReaderViewModel style, Locale locale);
}
