/*
 * Entry points for getting an issue onto the screen. The startDradaVo methods take the issue's CCI
 * objects JSON URL and hold the activity weakly. The other methods take an Issue object and a live
 * activity. Every method takes the parent activity name as a String. The variants choose what is
 * shown first: the issue, a given article or page, or article or page view mode.
 */
package com.valtalia.enews.api;

import android.app.Activity;
import android.content.Context;

import com.valtalia.enews.exception.ContentNotFoundException;
import com.valtalia.enews.model.Issue;

import java.lang.ref.WeakReference;

/**
 * Opens issues in the reader: downloading them first where needed, in article or page view.
 */
public interface CCIIssueViewManager {

    /**
     * Chooses the reader view for the startDradaVoAndShowIssueInReaderView overload that takes a
     * mode.
     */
    enum ViewMode {
        ARTICLE, PAGE
    }

    void startDradaVoAndOpenIssue(String cciObjectsJsonUrl, WeakReference<Activity> activity, String parentActivity);

    void startDradaVoAndShowArticleInReaderView(String cciObjectsJsonUrl, WeakReference<Activity> activity, String parentActivity, String articleId);

    void startDradaVoAndShowPageInReaderView(String cciObjectsJsonUrl, WeakReference<Activity> activity, String parentActivity, String pageId);

    void startDradaVoAndShowIssueInReaderView(String cciObjectsJsonUrl, WeakReference<Activity> activity, String parentActivity);

    void startDradaVoAndShowIssueInReaderView(String cciObjectsJsonUrl, WeakReference<Activity> activity, String parentActivity, ViewMode viewMode);

    void closeReaderView(Context context);

    void openIssue(Issue issue, Activity activity, String parentActivity, boolean skipCoverPage);

    void openIssueInArticleViewMode(Issue issue, Activity activity, String parentActivity, boolean skipCover);

    void openIssueInPageViewMode(Issue issue, Activity activity, String parentActivity, boolean skipCover);

    /**
     * Both article-by-id methods declare ContentNotFoundException, which callers must handle when
     * the issue cannot supply the article.
     */
    void showArticle(String articleId, Issue issue, Activity activity, String parentActivity) throws ContentNotFoundException;

    void showArticleInReader(String articleId, Issue issue, Activity activity, String parentActivity) throws ContentNotFoundException;

    void showIssueInArticleViewMode(Issue issue, Activity activity, String parentActivity);

    void showIssueInPageViewMode(Issue issue, Activity activity, String parentActivity);

    void showIssueInReaderView(Issue issue, Activity activity, String parentActivity);
}
