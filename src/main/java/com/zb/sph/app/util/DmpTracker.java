package com.zb.sph.app.util;

import android.util.Log;

/** Stand-in for the audience (DMP) tagging of the lists: the DMP service is not here, so tags go to the platform log. */
public class DmpTracker {

    private static final DmpTracker instance = new DmpTracker();

    public static DmpTracker getInstance() {
        return instance;
    }

    public void sendTag(String tag) {
        Log.d("DmpTracker", "tag " + tag);
    }
}
