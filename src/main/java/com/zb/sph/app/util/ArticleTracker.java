package com.zb.sph.app.util;

import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.zb.sph.app.analytics.AnalyticsTracker;

/** Tags the lists' page views: a section's page goes to AnalyticsTracker as the section's path and page. */
public class ArticleTracker {

    public static void tagSection(Section section, String page) {
        AnalyticsTracker.getInstance().trackSection(section.getTitle() + "/" + page);
    }

    public static void trackSearch(String keyword, String sortOrder) {
        AnalyticsTracker.Events.trackEvent("search", "search", keyword, sortOrder, null);
    }

    public static void trackSortChange(String sortOrder) {
        AnalyticsTracker.Events.trackEvent("search", "sort", sortOrder, null, null);
    }

    /** Records a property of the reader (e.g. the search's default sorting) with the analytics events. */
    public static void setUserProperty(String name, String value) {
        AnalyticsTracker.Events.trackEvent("user_property", name, value, null, null);
    }

    public static void trackArticleView(Section section, Article article) {
        AnalyticsTracker.Events.trackArticleEvent("article", "view", article, section, null, null);
    }

    /** A tap on an article that the article's text recommends (a zb://id/ link). */
    public static void trackInlineRecommendation(String articleId, String sectionName) {
        AnalyticsTracker.Events.trackEvent("inline recommendation", "click", articleId, null, sectionName);
    }
}
