/*
 * Wraps PageViewActivity with analytics lifecycle reporting, bound to the pageview layout through
 * @EActivity; its code matches BothOrientationsPageViewActivity line for line.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.content.Intent;

import com.valtalia.enews.util.AnalyticsService;

import org.androidannotations.annotations.EActivity;

@EActivity(resName="pageview")
public class LandscapePageViewActivity extends PageViewActivity {

	@Override
	public void onDestroy() {
		AnalyticsService.INSTANCE.activityDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public void onStart() {
		// super.onStart runs first, so the activity is started before AnalyticsService is told;
		// onDestroy reverses this order and reports before the base teardown.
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
