/*
 * Tracks whether the device is online in a public connected flag on a shared static instance.
 * checkIfOnlineFirstTime sets the flag from the active network's state, and onReceive updates the
 * shared instance's flag on each connectivity broadcast.
 */
package com.selsadex.zb.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkMonitorSingleton extends BroadcastReceiver {
	public static NetworkMonitorSingleton instance = new NetworkMonitorSingleton();
	public boolean connected = false;

	private Context mContext = null;

	ConnectivityManager connectivityManager;
	NetworkInfo mobileInfo;
	NetworkInfo wifiInfo;

	public void checkIfOnlineFirstTime(Context context) {
		mContext = context;
		try {
			connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetworkInfo != null) {

				boolean isAvailable = activeNetworkInfo.isAvailable();
				// Connected only when an active network exists, is available and is connected; any
				// exception counts as offline.
				if (isAvailable == false) {
					connected = false;
				} else {
					connected = activeNetworkInfo.isConnected();
				}

			} else {
				connected = false;
			}
		} catch (Exception e) {
			connected = false;
			Log.d("ERROR", "Network check error: " + e.getMessage());
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo_wifi = connectivityManager.getActiveNetworkInfo();
		connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (networkInfo_wifi != null) {
			// Any non-null active network counts as connected here, without the checks used at
			// startup. The write goes to the static instance, not this object.
			instance.connected = true;
		} else {
			instance.connected = false;
		}

	}
}
