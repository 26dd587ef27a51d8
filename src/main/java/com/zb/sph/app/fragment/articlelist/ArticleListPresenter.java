package com.zb.sph.app.fragment.articlelist;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zb.sph.app.activity.FreeRegisterActivity;
import com.zb.sph.app.activity.WebViewActivity;
import com.zb.sph.app.usecase.webviewbanner.WebViewBanner;

/**
 * Acts on what a web banner reports: a tap on a promotion opens its page in the web page screen,
 * the sign-up button opens the free registration screen; the banner's states are logged.
 */
public class ArticleListPresenter implements WebViewBanner.WebViewBannerListener {

    private static final String TAG = "ArticleListPresenter";

    private final Context context;

    public ArticleListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onBannerLoaded(String url) {
        Log.d(TAG, "banner loaded: " + url);
    }

    @Override
    public void onBannerHidden() {
        Log.d(TAG, "banner hidden");
    }

    @Override
    public void onBannerClosed() {
        Log.d(TAG, "banner closed");
    }

    @Override
    public void onBannerRefreshed() {
        Log.d(TAG, "banner refreshed");
    }

    @Override
    public void onBannerError(String error) {
        Log.e(TAG, "banner error: " + error);
    }

    @Override
    public void onBannerClicked(String promoName, String iframeURL) {
        if (context != null && iframeURL != null) WebViewActivity.start(context, promoName, iframeURL);
    }

    /** The sign-up of a list's banner: the registration screen, as from the home page's lists. */
    @Override
    public void onSignUpClicked() {
        if (context == null) return;
        context.startActivity(new Intent(context, FreeRegisterActivity.class)
                .putExtra("Register", FreeRegisterActivity.REGISTER_TYPE.HOME));
    }

    @Override
    public void onRetryClicked() {
        Log.d(TAG, "banner retry");
    }
}
