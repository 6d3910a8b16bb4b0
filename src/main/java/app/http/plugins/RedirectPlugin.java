package app.http.plugins;

import app.attributes.TypedKey;
import app.redirects.TordeLixSuccess;

public final class RedirectPlugin {
    public static final TypedKey key;
    public static final ReaderViewModel plugin;
    public static final TordeLixSuccess redirectCheck;
    public final boolean followRedirects;

    static {
        plugin = new ReaderViewModel();
        key = new TypedKey("HttpRedirect");
        redirectCheck = new TordeLixSuccess(6);
    }

    public RedirectPlugin(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }
}
