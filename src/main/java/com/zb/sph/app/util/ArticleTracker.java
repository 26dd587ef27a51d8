package com.zb.sph.app.util;

import com.selsadex.foundationkitandroid.database.model.Section;
import com.zb.sph.app.analytics.AnalyticsTracker;

/** Tags the lists' page views: a section's page goes to AnalyticsTracker as the section's path and page. */
public class ArticleTracker {

    public static void tagSection(Section section, String page) {
        AnalyticsTracker.getInstance().trackSection(section.getTitle() + "/" + page);
    }
}
