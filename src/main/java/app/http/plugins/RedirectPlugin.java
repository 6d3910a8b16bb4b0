/*
 * Holds the redirect plugin object, its "HttpRedirect" key and a shared TordeLixSuccess, plus a
 * per-instance flag for following redirects.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;
import app.redirects.TordeLixSuccess;

public final class RedirectPlugin {
    public static final AttributeKey key;
    public static final ReaderViewModel plugin;
    public static final TordeLixSuccess redirectCheck;
    /**
     * This is fixed at construction; nothing here reads it.
     */
    public final boolean followRedirects;

    static {
        plugin = new ReaderViewModel();
        key = new AttributeKey("HttpRedirect");
        redirectCheck = new TordeLixSuccess(6);
    }

    public RedirectPlugin(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }
}
