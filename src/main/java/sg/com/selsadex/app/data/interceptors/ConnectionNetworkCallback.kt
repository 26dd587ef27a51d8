/*
 * Forwards network connectivity events to a lifecycle Observer. It reports NetworkInactive when a
 * network is lost and NetworkActive when one becomes available.
 */
package sg.com.selsadex.app.data.interceptors

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.Observer

class ConnectionNetworkCallback(
    val observer: Observer<ConnectionState>
) : ConnectivityManager.NetworkCallback() {
    override fun onLost(network: Network) {
        super.onLost(network)
        observer.onChanged(ConnectionState.NetworkInactive)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        observer.onChanged(ConnectionState.NetworkActive)
    }
}
