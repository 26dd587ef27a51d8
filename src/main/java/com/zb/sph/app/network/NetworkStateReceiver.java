/*
 * Reacts to connectivity broadcasts by asking the system for the active network and, when one is
 * reported, calling NetworkSyncHelper.onNetworkConnected. The Wi-Fi and mobile checks only log.
 * Every other network type reaches the same sync call.
 */
package com.zb.sph.app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zb.sph.app.util.NetworkSyncHelper;

public class NetworkStateReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkStateReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            Log.d(TAG, "onReceive");
               /* Get Connectivity Manager*/
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            /*Get details on active network*/
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            /*Checking for the internet connectivity*/
            if (activeNetwork != null) {
                Log.d(TAG, "connected to internet");
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    Log.d(TAG, "connected to wifi");


                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    Log.d(TAG, "connected to mobile provider's data plan");

                }
                // Runs for any non-null active network, whatever its type. A null from
                // getActiveNetworkInfo means there is no network, and the sync is skipped.
                NetworkSyncHelper.onNetworkConnected(context);
            } else {
                Log.d(TAG, "not connected to the internet");
            }




        } catch(Exception ex)
        {
            // Any failure, including a missing connectivity service, is printed and swallowed so
            // the receiver returns normally.
            ex.printStackTrace();
        }



    }
}
