/*
 * Keeps one shared video state whose autoplay flag is on when the user's autoplay setting is on or
 * an unmetered network is up, and which also carries a mute flag. The setting arrives through the
 * use case's change callback. Network status arrives through a ConnectivityManager callback that
 * only reports unmetered networks. Each source writes its own field and then recomputes the state
 * in updateVideoAutoplay. Callers pair each register call with its unregister call, and
 * setVideoAutoplay overwrites the flag until the next setting or network event recomputes it.
 */
package sg.com.selsadex.app.video

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase
import sg.com.selsadex.composescreen.model.VideoState
import timber.log.Timber

class SharedVideoViewModel(private val videoAutoplayUseCase: SettingsVideoAutoplayUseCase) : ViewModel() {

    /**
     * True while an unmetered network is known to be up. It is seeded from the active network at
     * registration and then follows the callback.
     */
    private var networkAvailable = false
    /**
     * Holds each unmetered network reported and not yet lost, so losing one of two networks does
     * not clear networkAvailable.
     */
    private val unmeteredNetworks = mutableSetOf<Network>()
    /**
     * No network is known before registerForNetworkChange, so the first state follows only the
     * setting.
     */
    private val mutableVideoState = MutableStateFlow(VideoState(isAutoplay = videoAutoplayUseCase.isVideoAutoplayEnabled()))
    val videoState: StateFlow<VideoState> get() = mutableVideoState

    private var videoAutoplayEnabled = videoAutoplayUseCase.isVideoAutoplayEnabled()

    fun registerForAutoplayStateChange() {
        videoAutoplayUseCase.registerAutoplayStateChange { isEnabled ->
            videoAutoplayEnabled = isEnabled
            updateVideoAutoplay()
        }
    }

    fun unregisterForAutoplayStateChange() {
        videoAutoplayUseCase.unregisterAutoplayStateChange()
    }

    fun registerForNetworkChange(context: Context) {
        val connectivityManager =
            context.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkAvailable = !connectivityManager.isActiveNetworkMetered
        unmeteredNetworks.clear()
        // Example: with the setting off and an unmetered Wi-Fi active, this is false || true, so
        // autoplay turns on without waiting for the first callback.
        mutableVideoState.value = mutableVideoState.value.copy(isAutoplay = videoAutoplayEnabled || networkAvailable)
        val networkRequest =
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                .build()

        try {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        } catch (securityException: SecurityException) {
            Utils.sendCrashlyticsLog(securityException)
        } catch (exception: RuntimeException) {
            Utils.sendCrashlyticsLog(exception)
        }
    }


    fun unregisterForNetworkChange(context: Context) {
        val connectivityManager =
            context.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to unregister network callback!")
        }
    }

    fun setVideoAutoplay(isAutoplay: Boolean) {
        // This replaces the computed value outright; a later setting change or network event
        // recomputes it from the two inputs.
        mutableVideoState.value = mutableVideoState.value.copy(isAutoplay = isAutoplay)
    }

    fun setVideoMuteState(isMute: Boolean) {
        mutableVideoState.update { it.copy(isMute = isMute) }
    }

    /**
     * One instance per view model, because unregisterNetworkCallback must receive the same object
     * that was registered.
     */
    private val networkCallback = getNetworkCallback()

    private fun updateVideoAutoplay() {
        mutableVideoState.update { it.copy(isAutoplay = videoAutoplayEnabled || networkAvailable) }
    }

    internal fun getNetworkCallback(): ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            unmeteredNetworks.add(network)
            networkAvailable = true
            updateVideoAutoplay()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // The flag stays set while any other unmetered network is still up.
            unmeteredNetworks.remove(network)
            // Example: with Wi-Fi and unmetered Ethernet both up, losing Ethernet leaves Wi-Fi in
            // the set and autoplay stays on. Losing Wi-Fi too leaves autoplay following only the
            // setting.
            networkAvailable = unmeteredNetworks.isNotEmpty()
            updateVideoAutoplay()
        }
    }

}
