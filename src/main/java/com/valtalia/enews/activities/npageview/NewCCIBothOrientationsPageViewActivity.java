/*
 * Page-view activity based on PageViewActivity that reports lifecycle events to AnalyticsService,
 * using the n_pageview layout named in its annotation.
 */
package com.valtalia.enews.activities.npageview;

import android.content.Intent;

import com.valtalia.enews.activities.pageview.digital.PageViewActivity;
import com.valtalia.enews.util.AnalyticsService;

import org.androidannotations.annotations.EActivity;

@EActivity(resName = "n_pageview")
public class NewCCIBothOrientationsPageViewActivity extends PageViewActivity {

    /**
     * Destroy and new-intent events reach analytics before the base handling runs, while start and
     * stop are reported only after it.
     */
    @Override
    public void onDestroy() {
        AnalyticsService.INSTANCE.activityDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AnalyticsService.INSTANCE.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsService.INSTANCE.activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsService.INSTANCE.activityStop(this);
    }
}
