/*
 * Portrait page view activity that keeps PageViewActivity's behaviour and reports start, stop,
 * destroy and new-intent events to the analytics service.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.content.Intent;

import com.valtalia.enews.util.AnalyticsService;

import org.androidannotations.annotations.EActivity;

@EActivity(resName = "pageview")
public class PortraitPageViewActivity extends PageViewActivity {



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

    @Override
    public void onDestroy() {
        // Destroy and new-intent events reach analytics before the superclass handles them, while
        // start and stop are reported after it.
        AnalyticsService.INSTANCE.activityDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AnalyticsService.INSTANCE.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

}
