/*
 * Supplies one ArticlePageWebView per article of an Issue to a ViewPager and loads each page's
 * local HTML file at the stored text zoom. Pages the pager creates are kept in pageViews, keyed by
 * article position, and are dropped again when destroyed, so reload and analytics calls only reach
 * pages that currently exist. A page whose resources are not available yet stays blank until
 * reloadPage or reloadActivePages runs for it.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.model.Issue;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class ArticleViewPagerAdapter extends PagerAdapter {

    public final Issue issue;
    public final Activity activity;
    /**
     * Holds the live page views keyed by position; entries come and go as the pager creates and
     * destroys pages.
     */
    public final SparseArray<ArticlePageWebView> pageViews = new SparseArray<>();


    public ArticleViewPagerAdapter(final Issue issue, final Activity activity) {
        this.issue = issue;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return issue.getArticles().size();
    }


    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ArticlePageWebView pageView = new ArticlePageWebView(activity);
        pageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageView.setWebViewClient(new ArticlePageWebClient(issue, position));
        // The view is registered before loadPage because loadPage looks it up in pageViews by
        // position.
        pageViews.put(position, pageView);
        loadPage(position);
        container.addView(pageView);
        return pageView;
    }


    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        final ArticlePageWebView pageView = (ArticlePageWebView)object;
        container.removeView(pageView);
        pageView.destroy();
        // Removing the entry keeps later reloads from reaching a destroyed WebView.
        pageViews.remove(position);
    }


    public void notifySelectedArticleView ( final int absoluteIndex) {
        // An index past the last article is tracked under the "NOART" id, and nothing else
        // happens.
        if ( absoluteIndex >= issue.getArticles().size() ) {
            AnalyticsServiceManager.INSTANCE.trackArticleView("NOART");
            return;
        }
        // The notification goes to the page of the issue's current article, not to absoluteIndex.
        // It is skipped when there is no current article (-1) or when that page is not
        // instantiated.
        if (issue.getCurrentArticle().getIndex() == -1) return;
        if (pageViews.get(issue.getCurrentArticle().getIndex()) == null) return;
        pageViews.get(issue.getCurrentArticle().getIndex()).notifyAnalyticsServiceForSelectedArticleView();
    }

    public void reloadActivePages() {
        for (int n = 0; n < pageViews.size(); ++n) {
            loadPage(pageViews.keyAt(n));
        }
    }

    /**
     * Unlike loadPage, this does nothing for positions the pager has not instantiated.
     */
    public void reloadPage(final int n) {
        if (pageViews.get(n) != null) {
            loadPage(n);
        }
    }

    /**
     * Precondition: pageViews must hold a view for n; instantiateItem, reloadPage and
     * reloadActivePages each ensure this.
     */
    public final void loadPage(final int n) {
        final WebView articlePageWebView = pageViews.get(n);
        // Text zoom is applied again on every load, so a changed font size takes effect when pages
        // are reloaded.
        articlePageWebView.getSettings().setTextZoom(FontSizeHandler.currentFontSize());
        final String uri;
        if (issue.hasResourcesForArticle(n)) {
            uri = issue.getArticlePageFiles().get(n);
        }
        else {
            uri = null;
        }
        if (uri != null) {
            final String s = "file://" + issue.getFile(uri).getPath();
            LogInstrumentation.i(this.getClass().getName(), "Now Loading '" + s + "'");
            articlePageWebView.loadUrl(s);
        }
        else {
            LogInstrumentation.i(this.getClass().getName(), "Page not ready yet");
        }
    }

}
