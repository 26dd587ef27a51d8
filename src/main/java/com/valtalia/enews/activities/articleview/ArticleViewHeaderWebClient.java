package com.valtalia.enews.activities.articleview;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.valtalia.enews.protocol.internal.InternalURLHandler;

/**
 * A WebViewClient that handles the internal font size URLs of the article header.
 */
public class ArticleViewHeaderWebClient extends WebViewClient {

    /**
     * Only used to reload the open articles after a font size change.
     */
    public final ArticlePageFragment pageFragment;

    // Used on API 24 and newer
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        // The request's URI is turned into a string so both overloads share one check.
        final String url = request.getUrl().toString();
        return handleFontSizeUrl(url);
    }

    // Used on older API levels
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return handleFontSizeUrl(url);
    }

    public ArticleViewHeaderWebClient(final ArticlePageFragment pageFragment) {
        this.pageFragment = pageFragment;
    }


    public final boolean handleFontSizeUrl(final String url) {
        if (InternalURLHandler.isDecreaseFontSizeUrl(url)) {
            // Decreasing only happens above 30%; setFontSize would still clip anything lower to
            // 30%.
            if (FontSizeHandler.currentFontSize() > 30) {
                FontSizeHandler.decreaseFontSize();
                pageFragment.reloadActiveArticles();
            }
            // Returns true even at a limit, so the WebView never tries to load the internal URL
            // itself.
            return true;
        }
        else if (InternalURLHandler.isIncreaseFontSizeUrl(url)) {
            if (FontSizeHandler.currentFontSize() < 200) {
                FontSizeHandler.increaseFontSize();
                pageFragment.reloadActiveArticles();
            }
            return true;
        }
        // Any other URL is left for the WebView to load.
        return false;
   }
}
