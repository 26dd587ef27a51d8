/*
 * Page-view activity built on PageViewActivity and bound to the n_light_pageview layout, which
 * also reports its start, stop, new-intent and destroy events to the shared AnalyticsService
 * instance.
 */
package com.valtalia.enews.activities.npageview;

import android.content.Intent;

import com.valtalia.enews.activities.pageview.digital.PageViewActivity;
import com.valtalia.enews.util.AnalyticsService;

import org.androidannotations.annotations.EActivity;

@EActivity(resName = "n_light_pageview")
public class NewLightCCIBothOrientationsPageViewActivity extends PageViewActivity {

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
        // Start and stop are reported after the parent's handling, whereas destroy and new intents
        // are reported before it.
        super.onStart();
        AnalyticsService.INSTANCE.activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsService.INSTANCE.activityStop(this);
    }
}
