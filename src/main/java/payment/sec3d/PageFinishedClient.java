/*
 * WebViewClient that wraps the URL of each page that finishes loading in a PageFinished event and
 * sends that event to its Sec3dViewModel.
 */
package payment.sec3d;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageFinishedClient extends WebViewClient {
    public final Sec3dViewModel model;

    public PageFinishedClient(Sec3dViewModel model) {
        this.model = model;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        PageFinished pageFinished = new PageFinished(url);
        this.model.sendEvent(pageFinished);
    }
}
