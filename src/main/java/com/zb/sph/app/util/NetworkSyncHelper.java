package com.zb.sph.app.util;

import android.content.Context;

/**
 * What the app brings up to date when the device gets a network again: the remote settings, which
 * the splash screen fetches at start and which a start without a network leaves at their defaults.
 */
public class NetworkSyncHelper {

    public static void onNetworkConnected(Context context) {
        RemoteConfig.getInstance().fetch();
    }
}
