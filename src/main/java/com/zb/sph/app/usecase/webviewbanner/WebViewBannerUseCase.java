package com.zb.sph.app.usecase.webviewbanner;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import com.zb.sph.app.banner.ArticleBannerSource;

/**
 * Shows the banner page of the source in a web view, its script talking to the listener through
 * WebViewBannerJsInterface ("Android"); without a banner page the view stays hidden.
 */
public class WebViewBannerUseCase {

    private final ArticleBannerSource source;

    public WebViewBannerUseCase(ArticleBannerSource source) {
        this.source = source;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void load(WebView webView, WebViewBanner.WebViewBannerListener listener) {
        String url = source.getBannerUrl();
        if (url == null) {
            webView.setVisibility(View.GONE);
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebViewBannerJsInterface(listener), "Android");
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }
}
