/*
 * Sets PROVIDER once, when the class is initialized, to the value in providerRef. It installs a
 * SearchTile only when no provider has been set before.
 */
package app.text;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 日期文本提供者的支架。
 */
public abstract class TextPrinterHolder {
    /**
     * 获取<code>TextPrinterProvider</code>。
     */
    public static final TextPrinterProvider PROVIDER;

    static {
        // 仅在尚未设置提供者时安装默认实现
        AtomicReference ref = TextPrinterProvider.providerRef;
        SearchTile defaultProvider = new SearchTile();

        // compareAndSet succeeds only while the reference is null. If a provider is already
        // present, get returns non-null and the loop ends, so that provider is kept.
        while (!ref.compareAndSet(null, defaultProvider) && ref.get() == null) {
        }

        PROVIDER = (TextPrinterProvider) TextPrinterProvider.providerRef.get();
    }
}
