/*
 * Runnable that destroys a WebView taken at construction from either of two b_2 types; run does
 * the same thing for both.
 */
package app.torvelix;

import android.webkit.WebView;

import com.iab.omid.library.prebidorg.publisher.b_2;

public final class WebViewDestroyer implements Runnable {

    /**
     * 0 for the prebidorg type and 1 for the startio type.
     */
    public final int mode;
    public final WebView webView;

    public WebViewDestroyer(b_2 webHtmlImpl) {
        mode = 0;
        // Read once here, so a later change on the source object is not seen by run.
        webView = webHtmlImpl.f;
    }

    public WebViewDestroyer(com.iab.omid.library.startio.publisher.b_2 webHtmlImpl) {
        mode = 1;
        webView = webHtmlImpl.f;
    }

    /**
     * WebView methods must run on the UI thread, so this Runnable should be posted there.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                webView.destroy();
                return;
            default:
                webView.destroy();
                return;
        }
    }
}
