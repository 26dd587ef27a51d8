/*
 * Combines the user's autoplay setting with whether an unmetered network is connected, and
 * publishes the result as a video state with autoplay and mute fields. The setting is read at
 * construction and then pushed in through registerForAutoplayStateChange. Network status is seeded
 * from ConnectivityManager in registerForNetworkChange, and a callback then keeps it current by
 * tracking unmetered networks in a set. Every flag change goes through updateVideoState, which
 * rewrites only isAutoplay. Each register call has a matching unregister call.
 */
package sg.com.selsadex.appbt.video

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

class SharedVideoViewModel(
    private val videoAutoplayUseCase: SettingsVideoAutoplayUseCase
) : ViewModel() {

    private val mutableVideoState = MutableStateFlow(VideoState(isAutoplay = videoAutoplayUseCase.isVideoAutoplayEnabled()))
    val videoState: StateFlow<VideoState> = mutableVideoState

    /**
     * Seeded from the active network, then set by the callback; it is false until
     * registerForNetworkChange runs.
     */
    private var isNetworkUnmetered = false

    /**
     * Holds the networks the callback reported as available and not yet lost; the network flag is
     * recomputed from it on each loss.
     */
    private val unmeteredNetworks = mutableSetOf<Network>()

    /**
     * One callback instance is kept so the same object can be passed to both register and
     * unregister.
     */
    private val networkCallback = getNetworkCallback()

    /**
     * Example: with this false and an unmetered network up, updateVideoState still sets isAutoplay
     * to true.
     */
    private var isAutoplayEnabled = videoAutoplayUseCase.isVideoAutoplayEnabled()

    // Autoplay is on when the setting allows it or the active network is unmetered.
    private fun updateVideoState() {
        mutableVideoState.update { it.copy(isAutoplay = (isAutoplayEnabled || isNetworkUnmetered)) }
    }

    fun registerForNetworkChange(context: Context) {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The seed covers the network active right now; the callback then reports each connected
        // network that satisfies the not-metered request.
        isNetworkUnmetered = !connectivityManager.isActiveNetworkMetered
        // Clearing drops networks left from an earlier registration, so stale entries cannot keep
        // the flag true after a later loss.
        unmeteredNetworks.clear()
        updateVideoState()
        try {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    .build(),
                networkCallback
            )
        } catch (e: SecurityException) {
            // Failures are logged and not rethrown, so the seeded flag stays in effect without
            // live updates.
            Utils.sendCrashlyticsLog(e)
        } catch (e: RuntimeException) {
            Utils.sendCrashlyticsLog(e)
        }
    }

    fun unregisterForNetworkChange(context: Context) {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.e(e, "Failed to unregister network callback!")
        }
    }

    internal fun getNetworkCallback(): ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            unmeteredNetworks.add(network)
            isNetworkUnmetered = true
            updateVideoState()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // The flag stays set while any other unmetered network is still up.
            unmeteredNetworks.remove(network)
            // Example: with two unmetered networks up, losing one leaves one in the set and the
            // flag true; losing the second empties it, and autoplay falls back to the setting.
            isNetworkUnmetered = unmeteredNetworks.isNotEmpty()
            updateVideoState()
        }
    }

    fun registerForAutoplayStateChange() {
        videoAutoplayUseCase.registerAutoplayStateChange {
            isAutoplayEnabled = it
            updateVideoState()
        }
    }

    /**
     * Writes isAutoplay directly, bypassing both flags; the next network or setting change
     * recomputes it through updateVideoState.
     */
    fun setVideoAutoplay(isAutoplay: Boolean) {
        mutableVideoState.value = mutableVideoState.value.copy(isAutoplay = isAutoplay)
    }

    fun setVideoMuteState(isMute: Boolean) {
        mutableVideoState.update { it.copy(isMute = isMute) }
    }

    fun unregisterForAutoplayStateChange() {
        videoAutoplayUseCase.unregisterAutoplayStateChange()
    }
}
