// Stand-in for the Prebid Mobile SDK's ad web view (org.prebid.mobile.rendering.views.webview.WebViewBase):
// a WebView that holds whether the user has clicked it.
package org.prebid.mobile.rendering.views.webview;

import android.content.Context;
import android.webkit.WebView;

public class WebViewBase extends WebView {
    private boolean isClicked;

    public WebViewBase(Context context) {
        super(context);
    }

    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public boolean isClicked() {
        return isClicked;
    }
}
