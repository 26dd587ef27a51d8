/*
 * A WebView that keeps the client passed to setWebViewClient as a NewArticlePageWebClient, so
 * callers holding the view can forward an article-view analytics notification to that client.
 */
package com.valtalia.enews.activities.narticleview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NewArticlePageWebView extends WebView {

    /**
     * Assigned only in setWebViewClient; it stays null until a client has been set.
     */
    public NewArticlePageWebClient pageClient;

    public NewArticlePageWebView(Context context) {
        super(context);
    }

    public NewArticlePageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NewArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }


    /**
     * Requires setWebViewClient to have been called first, because the call goes straight through
     * pageClient.
     */
    public void notifyAnalyticsServiceForSelectedArticleView() {
        pageClient.notifyAnalyticsServiceForSelectedArticleView();
    }
    
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Any client that is not a NewArticlePageWebClient fails this cast with a
        // ClassCastException before the superclass ever receives it.
        pageClient = (NewArticlePageWebClient) client;

        super.setWebViewClient(client);
    }
}
