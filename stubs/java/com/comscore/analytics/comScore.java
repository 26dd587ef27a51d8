// Stand-in for comScore's older analytics entry point (com.comscore.analytics.comScore), which no registry
// here serves; it hands on to the served SDK's com.comscore.Analytics.
package com.comscore.analytics;

import com.comscore.Analytics;

public class comScore {
    public static void onUxActive() {
        Analytics.notifyUxActive();
    }

    public static void onUxInactive() {
        Analytics.notifyUxInactive();
    }
}
