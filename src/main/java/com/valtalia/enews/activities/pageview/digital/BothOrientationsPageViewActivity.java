/*
 * Page-view activity that keeps PageViewActivity's behaviour, is bound to the pageview layout
 * through the AndroidAnnotations @EActivity annotation, and reports each lifecycle step to
 * AnalyticsService.INSTANCE.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.content.Intent;

import com.valtalia.enews.util.AnalyticsService;

import org.androidannotations.annotations.EActivity;

@EActivity(resName="pageview")
public class BothOrientationsPageViewActivity extends PageViewActivity {

	@Override
	public void onDestroy() {
		// Analytics hears of destroy and of new intents before the base class handles them, but of
		// start and stop only after the base call.
		AnalyticsService.INSTANCE.activityDestroy(this);
		super.onDestroy();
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

	@Override
	public void onNewIntent(Intent intent) {
		AnalyticsService.INSTANCE.onNewIntent(this, intent);
		super.onNewIntent(intent);
	}

}
