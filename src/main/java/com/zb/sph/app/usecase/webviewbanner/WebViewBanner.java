package com.zb.sph.app.usecase.webviewbanner;

/** The web banner of the article lists and the web page screen, as its page reports itself. */
public final class WebViewBanner {

    private WebViewBanner() {
    }

    /** What the banner page reports: its state, and the reader's taps on it. */
    public interface WebViewBannerListener {
        void onBannerLoaded(String url);

        void onBannerHidden();

        void onBannerClosed();

        void onBannerRefreshed();

        void onBannerError(String error);

        void onBannerClicked(String promoName, String iframeURL);

        void onSignUpClicked();

        void onRetryClicked();
    }
}
