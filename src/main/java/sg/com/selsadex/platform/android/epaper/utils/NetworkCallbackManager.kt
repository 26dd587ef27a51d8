/*
 * A process-wide reference count guards one default-network callback, and that callback publishes
 * availability as a StateFlow. Each register call adds a user, but only a call made while nothing
 * is registered installs the callback. Each unregister call removes a user, and the callback is
 * removed once no users remain. Calls should be paired, and the flow keeps its last value after
 * unregistering.
 */
package sg.com.selsadex.platform.android.epaper.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object NetworkCallbackManager {

    /**
     * Starts false, so collectors see offline until the system reports a default network.
     */
    private val networkAvailableState = MutableStateFlow(false)

    fun isNetworkAvailable(): StateFlow<Boolean> {
        // The mutable flow is returned under its read-only type, so only the callback below can
        // change it.
        return networkAvailableState
    }

    private lateinit var callback: ConnectivityManager.NetworkCallback
    private var isRegistered = false
    /** Registrations not yet undone; the callback is removed only when the last one is. */
    private var users = 0

    fun register(context: Context) {
        users++
        if (isRegistered) return

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The instance is kept in a field because unregisterNetworkCallback must receive the same
        // object that was registered.
        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkAvailableState.value = true
                println("NetworkCallbackManager _isNetworkAvailable true")
            }

            override fun onLost(network: Network) {
                networkAvailableState.value = false
                println("NetworkCallbackManager _isNetworkAvailable false")
            }
        }

        try {
            connectivityManager.registerDefaultNetworkCallback(callback)
            // Set only after the call succeeds; if it throws, isRegistered stays false and the
            // next register tries again.
            isRegistered = true
            println("NetworkCallbackManager: Register network callback successfully")
        } catch (e: Exception) {
            println("NetworkCallbackManager: Failed to register network callback: ${e.message}")
        }
    }

    fun unregister(context: Context) {
        // The floor at zero keeps extra unregister calls from driving the count negative.
        if (users > 0) users--
        if (!isRegistered || users > 0) return

        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(callback)
            // Cleared only when unregistering succeeds; after a failure, later calls will try
            // again.
            isRegistered = false
            println("NetworkCallbackManager: Unregister network callback successfully")
        } catch (e: Exception) {
            println("NetworkCallbackManager: Failed to unregister network callback: ${e.message}")
        }
    }
}
