/*
 * init must run once pager (and optionally articleHeader) are set; it looks up the issue, builds
 * the pager adapter and registers the page-change listener. After that, showArticle moves the
 * pager to an article chosen elsewhere, onPageChanged updates the header from the current page,
 * and the previous and next steps stay within the adapter's bounds.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Fragment;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;

/** The issue's articles one a page; a swipe tells the article view which article is shown. */
public abstract class ArticlePageFragment extends Fragment {

    public Issue issue;
    public WebView articleHeader;
    public ViewPager pager;
    public ArticleViewPagerAdapter pagerAdapter;
    public ArticleSelectedListener articleSelectedListener;

    public void init(String issueId, ArticleSelectedListener listener) {
        issue = IssueManager.getInstance().get(issueId);
        articleSelectedListener = listener;
        pagerAdapter = new ArticleViewPagerAdapter(issue, getActivity());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ArticlePageChangeListener(this));
    }

    public void showArticle(Article article) {
        int index = issue.getArticles().indexOf(article);
        // indexOf gives -1 for an article not in the issue, which is skipped; an article already
        // on screen is not set again.
        if (index >= 0 && pager.getCurrentItem() != index) {
            pager.setCurrentItem(index);
        }
    }

    /** The header shows the title of the article on the current page. */
    public void onPageChanged() {
        Article article = issue.getArticles().get(pager.getCurrentItem());
        if (articleHeader != null) {
            // A null header is loaded as an empty string, which blanks the header instead of
            // keeping the previous article's title.
            articleHeader.loadDataWithBaseURL(null, article.getHeader() == null ? "" : article.getHeader(), "text/html", "UTF-8", null);
        }
    }

    public void reloadActiveArticles() {
        pagerAdapter.reloadActivePages();
    }

    public void goToPreviousArticle() {
        // At the first page (item 0) nothing happens.
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    public void goToNextArticle() {
        // With 5 pages the last index is 4, so from item 4 nothing happens.
        if (pager.getCurrentItem() < pagerAdapter.getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }
}
