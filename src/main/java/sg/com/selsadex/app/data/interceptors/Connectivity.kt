package sg.com.selsadex.app.data.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Reads whether the device has a connection and tells a screen when it comes and goes; each
 * context holds at most one registration.
 */
object Connectivity {

    private val callbacks = mutableMapOf<Context, ConnectivityManager.NetworkCallback>()

    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** [onChanged] gets true when a network becomes available and false when it is lost. */
    fun observeNetworkChanges(context: Context, onChanged: (Boolean) -> Unit) {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onChanged(true)

            override fun onLost(network: Network) = onChanged(false)
        }
        unregisterNetworkChanges(context)
        callbacks[context] = callback
        manager.registerDefaultNetworkCallback(callback)
    }

    fun unregisterNetworkChanges(context: Context) {
        val callback = callbacks.remove(context) ?: return
        context.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(callback)
    }
}
