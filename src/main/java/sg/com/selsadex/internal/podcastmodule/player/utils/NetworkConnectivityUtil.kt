/*
 * Registers and unregisters network callbacks on the connectivity service obtained from the given
 * Context. Only the NetworkCallback overloads do work; the BroadcastReceiver overloads have empty
 * bodies and change nothing.
 */
package sg.com.selsadex.internal.podcastmodule.player.utils

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.util.Log

object NetworkConnectivityUtil {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun registerNetwork(context: Context, networkCallback: ConnectivityManager.NetworkCallback) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request adds no criteria, so the callback follows any network matching the builder's
        // default capabilities.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun unregisterNetwork(context: Context, networkCallback: ConnectivityManager.NetworkCallback) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregistering a callback that is not registered, for example a second time, throws
        // IllegalArgumentException; it is logged here and not rethrown.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException){
            Log.e(NetworkConnectivity::class.simpleName, e.message ?: "Unable to get exception message")
        }
    }

    // Broadcast-based registration is a no-op.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    fun registerNetwork(context: Context, networkBroadcastReceiver: BroadcastReceiver, filter: IntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) {
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    fun unregisterNetwork(context: Context, networkBroadcastReceiver: BroadcastReceiver) {
    }
}
