/*
 * Reports an article view to the analytics service for the WebView it serves, once that WebView's
 * page has loaded and the issue's current article has this client's articleIndex. The first
 * onPageFinished triggers that check. Later calls to notifyAnalyticsServiceForSelectedArticleView
 * repeat it, and they are ignored until the first load has finished.
 */
package com.valtalia.enews.activities.articleview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;

/**
 * This class is used to notify analytics service to start gathering article statistics.
 */
public class ArticlePageWebClient extends WebViewClient {
    public final int articleIndex;
    public final Issue issue;
    public boolean initialPageLoaded = false;

    public ArticlePageWebClient(Issue issue, final int articleIndex) {
        this.issue = issue;
        this.articleIndex = articleIndex;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // Only the first finished load reports; later loads leave the flag set and report nothing.
        if (!initialPageLoaded) {
            trackCurrentArticleView();
        }

        initialPageLoaded = true;
    }

    public final void trackCurrentArticleView() {
        Article currentArticle = issue.getCurrentArticle();
        if (currentArticle != null && currentArticle.getIndex() == articleIndex) {
            AnalyticsServiceManager.INSTANCE.trackArticleView("ArticleView " + issue.getArticleStatisticsDescription(currentArticle));
        }
    }

    public void notifyAnalyticsServiceForSelectedArticleView() {
        if (initialPageLoaded) {
            trackCurrentArticleView();
        }
    }
}
