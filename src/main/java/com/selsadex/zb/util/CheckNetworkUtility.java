/*
 * Both checks read the one active network from the connectivity service. A missing service or no
 * active network counts as not connected.
 */
package com.selsadex.zb.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks for the paper downloads.
 */
public class CheckNetworkUtility {

	public boolean checkIfOnline(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public boolean checkIfWifiConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Only a connected Wi-Fi network passes; mobile data gives false even when the device is
		// online.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
