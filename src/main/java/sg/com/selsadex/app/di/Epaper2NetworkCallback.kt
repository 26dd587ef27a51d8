/*
 * Mirrors network availability into the shared flow, setting true when a network becomes available
 * and false when one is lost.
 */
package sg.com.selsadex.app.di

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow

class Epaper2NetworkCallback(private val flow: MutableStateFlow<Boolean>) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        flow.value = true
    }

    override fun onLost(network: Network) {
        flow.value = false
    }
}
