/*
 * Reacts to a section tab being chosen. It records the section's first article or first page as
 * the last selected item and the issue's current position, then scrolls the thumbnail grid to that
 * section. The activity's isScrolling and scrollSyncSuppressed flags link this handler with
 * ThumbnailScrollListener, so that tab selection and grid scrolling do not keep triggering each
 * other.
 */
package com.valtalia.enews.reader.issue_overview;

import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.manager.CCIPageViewSectionManager;
import com.valtalia.enews.model.Article;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectionHandler implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    private final IssueOverviewActivity activity;

    public TabSelectionHandler(IssueOverviewActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        String sectionName = (String) tab.getText();
        // The article path is taken only when the article model exists, holds at least one
        // article, and has a group named like the tab text. Otherwise the tab position selects a
        // page group, and its first page id becomes the current page.
        if (activity.issue.getCCIArticleJsonModel() != null && activity.issue.getCCIArticleJsonModel().getArticles().size() > 0
                && activity.issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName(sectionName) != null) {
            Article article = activity.issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName(sectionName).get(0);
            CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());
            activity.issue.setCurrentArticle(article);
        } else {
            String pageId = activity.issue.getPagesByLayoutDeskCont().get(tab.getPosition()).getValue().get(0);
            CCIPageViewSectionManager.INSTANCE.setLastSelectedInfo(activity.issue, tab.getPosition(), activity.issue.getPageById(pageId).getIndex());
            activity.issue.setCurrentPage(activity.issue.getPageById(pageId));
        }

        // This block runs on both paths. The current page and the last selected info therefore end
        // up taken from the group's first page id, which replaces what the else branch just set.
        CCIPageViewSectionManager manager = CCIPageViewSectionManager.INSTANCE;
        String pageId = manager.getFirstPageIdByGroupPosition(activity.issue, tab.getPosition());
        manager.setLastSelectedInfo(activity.issue, tab.getPosition(), activity.issue.getPageById(pageId).getIndex());
        activity.issue.setCurrentPage(activity.issue.getPageById(pageId));

        // When ThumbnailScrollListener selected the tab, isScrolling is true and the grid is left
        // where it is. Otherwise scrollSyncSuppressed stays true during scrollToSection, so a
        // scroll-state callback arriving inside that call does not reselect a tab.
        if (!activity.isScrolling) {
            activity.scrollSyncSuppressed = true;
            activity.scrollToSection(tab.getPosition(), -1);
            activity.scrollSyncSuppressed = false;
        }

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // no implementation
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // no implementation
    }
}
