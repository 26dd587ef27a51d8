package com.valtalia.enews.util;

import android.app.Activity;
import android.content.Intent;

import timber.log.Timber;

/**
 * Logs the e-paper library's screen lifecycle and its own error events for analytics.
 */
public enum AnalyticsService {

    INSTANCE;

    public void activityStart(Activity activity) {
        Timber.d("Screen started: %s", activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Timber.d("Screen stopped: %s", activity.getClass().getSimpleName());
    }

    public void activityDestroy(Activity activity) {
        Timber.d("Screen destroyed: %s", activity.getClass().getSimpleName());
    }

    /** The screen takes the intent it was reopened with. */
    public void onNewIntent(Activity activity, Intent intent) {
        activity.setIntent(intent);
        Timber.d("Screen reopened: %s", activity.getClass().getSimpleName());
    }

    public void onCustomEventFromCCISdk(String code, String message, Throwable throwable) {
        Timber.e(throwable, "CCI event %s: %s", code, message);
    }
}
