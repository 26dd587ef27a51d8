// Stand-in for the Prebid Mobile SDK's settings (org.prebid.mobile.PrebidMobile): holds the account, host and timeout
// that the app sets. No bid server is reached; initializeSdk succeeds at once on the main thread.
package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public class PrebidMobile {
    private static String prebidServerAccountId = "";
    private static Host prebidServerHost;
    private static int timeoutMillis;
    private static Context applicationContext;

    public static void setPrebidServerAccountId(String accountId) { prebidServerAccountId = accountId; }

    public static String getPrebidServerAccountId() { return prebidServerAccountId; }

    public static void setPrebidServerHost(Host host) { prebidServerHost = host; }

    public static Host getPrebidServerHost() { return prebidServerHost; }

    public static void setTimeoutMillis(int millis) { timeoutMillis = millis; }

    public static int getTimeoutMillis() { return timeoutMillis; }

    public static Context getApplicationContext() { return applicationContext; }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        applicationContext = context.getApplicationContext();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSdkInit);
        }
    }
}
