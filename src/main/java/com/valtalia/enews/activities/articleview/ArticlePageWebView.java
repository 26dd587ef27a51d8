/*
 * A WebView that keeps the ArticlePageWebClient passed to setWebViewClient, so callers can ask it
 * to report the current article view through notifyAnalyticsServiceForSelectedArticleView.
 */
package com.valtalia.enews.activities.articleview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView class to handle webClients and notify analytics service of successfully selected page
 */
public class ArticlePageWebView extends WebView {

    public ArticlePageWebClient webClient;

    public ArticlePageWebView(Context context) {
        super(context);
    }

    public ArticlePageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ArticlePageWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public void notifyAnalyticsServiceForSelectedArticleView() {
        // Needs setWebViewClient to have been called first; until then webClient is null.
        webClient.notifyAnalyticsServiceForSelectedArticleView();
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Every client set here must be an ArticlePageWebClient, because any other WebViewClient
        // fails the cast before the parent receives it.
        webClient = (ArticlePageWebClient) client;
        super.setWebViewClient(client);
    }
}
