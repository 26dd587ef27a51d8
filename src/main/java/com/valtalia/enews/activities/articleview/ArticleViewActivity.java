/*
 * issueId (and parentActivity) must be set before setup runs; each of the three fragments is
 * optional and a null one is simply skipped. onArticleSelected is the single path that keeps
 * things in step: it records the article as the issue's current one, then marks it in the list and
 * moves the pages to it.
 */
package com.valtalia.enews.activities.articleview;

import com.valtalia.enews.authentication.AccessControllerActivity;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;

/**
 * The article view of a digital issue: the article list beside the article pages, each following
 * the other, and a menu item back to the page view.
 */
public abstract class ArticleViewActivity extends AccessControllerActivity implements ArticleSelectedListener {

    public String issueId;
    public String parentActivity;
    public Issue issue;
    public ShowPageViewMenuFragment showPageViewMenuFragment;
    public ArticleListFragment articleListFragment;
    public ArticlePageFragment articlePageFragment;

    public void setup() {
        issue = IssueManager.getInstance().get(issueId);
        if (showPageViewMenuFragment != null) {
            showPageViewMenuFragment.init(issueId, parentActivity);
        }
        if (articleListFragment != null) {
            articleListFragment.init(issueId, this);
        }
        if (articlePageFragment != null) {
            articlePageFragment.init(issueId, this);
        }
        // Reopens at the article that was current before, so list and pages start on it together.
        if (issue.getCurrentArticle() != null) {
            onArticleSelected(issue.getCurrentArticle());
        }
    }

    @Override
    public void onArticleSelected(Article article) {
        issue.setCurrentArticle(article);
        if (articleListFragment != null) {
            articleListFragment.selectArticle(article);
        }
        if (articlePageFragment != null) {
            articlePageFragment.showArticle(article);
        }
    }

    /**
     * Home only closes this screen.
     */
    public void homeSelected() {
        finish();
    }
}
