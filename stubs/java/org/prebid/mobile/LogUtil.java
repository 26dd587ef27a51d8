// Stand-in for the Prebid Mobile SDK's logger (org.prebid.mobile.LogUtil): messages go to the platform log
// under the caller's tag.
package org.prebid.mobile;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
