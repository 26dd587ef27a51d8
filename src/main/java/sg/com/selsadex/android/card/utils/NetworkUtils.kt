/*
 * Reports whether the active network has Wi-Fi transport, asking the ConnectivityManager of the
 * application context.
 */
package sg.com.selsadex.android.card.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Return is wifi connected status
 * @param context Context
 * @return Boolean
 */
fun isWifiActive(context: Context): Boolean {
    val connectivityManager =
        context.applicationContext.getSystemService(ConnectivityManager::class.java)
    val currentNetwork = connectivityManager.activeNetwork
    val caps = connectivityManager.getNetworkCapabilities(currentNetwork)
    // When getNetworkCapabilities returns null, the result is false. A network with Wi-Fi
    // alongside another transport still counts as Wi-Fi.
    return caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
}
