package com.zb.sph.app.util;

import android.content.Context;

import com.zb.sph.app.analytics.AnalyticsTracker;

/** Keeps whether the reader has been through the app-rating prompt, and an event waiting to be sent, in the app's settings. */
public class EventTracker {

    private static final String KEY_RATING_DONE = "rating_done";

    public static void setRatingDone(boolean done) {
        AppSettings.preferences.edit().putBoolean(KEY_RATING_DONE, done).apply();
    }

    private static final String KEY_PENDING_EVENT = "pending_event";

    /** Whether an event is recorded and not yet sent. */
    public static boolean isEventPending() {
        return AppSettings.preferences.getString(KEY_PENDING_EVENT, null) != null;
    }

    /** Keeps the event until flushEvents sends it. */
    public static void recordEvent(String event) {
        AppSettings.preferences.edit().putString(KEY_PENDING_EVENT, event).apply();
    }

    /** Sends the recorded event with the analytics events, and forgets it. */
    public static void flushEvents(Context context) {
        String event = AppSettings.preferences.getString(KEY_PENDING_EVENT, null);
        if (event == null) return;
        AnalyticsTracker.Events.trackEvent("event", event, null, null, null);
        AppSettings.preferences.edit().remove(KEY_PENDING_EVENT).apply();
    }
}
