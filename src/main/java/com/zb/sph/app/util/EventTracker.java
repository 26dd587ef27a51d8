package com.zb.sph.app.util;

/** Keeps whether the reader has been through the app-rating prompt, in the app's settings. */
public class EventTracker {

    private static final String KEY_RATING_DONE = "rating_done";

    public static void setRatingDone(boolean done) {
        AppSettings.preferences.edit().putBoolean(KEY_RATING_DONE, done).apply();
    }
}
