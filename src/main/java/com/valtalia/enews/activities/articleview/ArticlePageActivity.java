package com.valtalia.enews.activities.articleview;

import com.valtalia.enews.authentication.AccessControllerActivity;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;

/**
 * The article pages of an issue without the article list: the pages open at the issue's current
 * article, and a swipe makes the shown article the current one.
 */
public abstract class ArticlePageActivity extends AccessControllerActivity implements ArticleSelectedListener {

    public String issueId;
    public String parentActivity;
    public Issue issue;
    public ArticlePageFragment articlePageFragment;

    public void setup() {
        issue = IssueManager.getInstance().get(issueId);
        if (articlePageFragment != null) {
            articlePageFragment.init(issueId, this);
        }
        if (issue.getCurrentArticle() != null) {
            onArticleSelected(issue.getCurrentArticle());
        }
    }

    @Override
    public void onArticleSelected(Article article) {
        issue.setCurrentArticle(article);
        if (articlePageFragment != null) {
            articlePageFragment.showArticle(article);
        }
    }

    public void homeSelected() {
        finish();
    }
}
