/*
 * The object itself is the network callback that NetworkConnectivityUtil registers, so
 * ConnectivityManager's availability and loss events become the listener's connected and
 * unavailable calls.
 */
package sg.com.selsadex.internal.podcastmodule.player.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import sg.com.selsadex.podcastmodule.connectivity.NetworkConnectivityListener

/**
 * Tells [listener] when a network becomes available or is lost, between [register] and [unregister].
 */
class NetworkConnectivity(
    private val context: Context,
    private val listener: NetworkConnectivityListener,
) : ConnectivityManager.NetworkCallback() {
    /**
     * register and unregister must be given this same object.
     */
    fun register() = NetworkConnectivityUtil.registerNetwork(context, this)

    fun unregister() = NetworkConnectivityUtil.unregisterNetwork(context, this)

    override fun onAvailable(network: Network) = listener.onConnected()

    override fun onLost(network: Network) = listener.onUnavailable()
}
