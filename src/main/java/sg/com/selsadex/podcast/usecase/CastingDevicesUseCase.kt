package sg.com.selsadex.podcast.usecase

import android.content.Context
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

/**
 * The remote-playback routes (cast devices) that the media router finds: discovery runs while a callback is set
 * up, and connecting selects the route.
 */
class CastingDevicesUseCase {
    private var router: MediaRouter? = null
    private var callback: MediaRouter.Callback? = null
    private val selector = MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build()

    fun setCallbacks(callback: MediaRouter.Callback) {
        this.callback = callback
    }

    fun setup(context: Context) {
        val router = MediaRouter.getInstance(context).also { router = it }
        callback?.let { router.addCallback(selector, it, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY) }
    }

    fun removeCallback() {
        callback?.let { router?.removeCallback(it) }
    }

    fun loadCastingDevices(): List<MediaRouter.RouteInfo> =
        router?.routes.orEmpty().filter { !it.isDefaultOrBluetooth && it.isEnabled && it.matchesSelector(selector) }

    fun getSelectedDevice(): MediaRouter.RouteInfo? = router?.selectedRoute

    fun connectRoute(route: MediaRouter.RouteInfo) {
        router?.selectRoute(route)
    }

    fun disconnectRoute() {
        router?.unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED)
    }
}
