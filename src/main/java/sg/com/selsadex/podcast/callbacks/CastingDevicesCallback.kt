/*
 * Asks the ListenOnVM to fetch devices again on each MediaRouter route or provider event
 * overridden here. None of the callback arguments are read, and every handler makes the same
 * single call, so added, changed, removed and selected events are treated alike.
 */
package sg.com.selsadex.podcast.callbacks

import androidx.mediarouter.media.MediaRouter
import sg.com.selsadex.podcast.viewmodel.ListenOnVM

class CastingDevicesCallback(listenOnVM: ListenOnVM) : MediaRouter.Callback() {
    private val viewModel = listenOnVM

    override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        viewModel.fetchDevices()
    }

    /**
     * The four-argument onRouteSelected overload is overridden as well, so a selection reported
     * through either overload triggers the same refetch.
     */
    override fun onRouteSelected(router: MediaRouter, selectedRoute: MediaRouter.RouteInfo, reason: Int, requestedRoute: MediaRouter.RouteInfo) {
        viewModel.fetchDevices()
    }

    override fun onProviderAdded(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
        viewModel.fetchDevices()
    }

    override fun onProviderChanged(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
        viewModel.fetchDevices()
    }

    override fun onProviderRemoved(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
        viewModel.fetchDevices()
    }

    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        viewModel.fetchDevices()
    }

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
        viewModel.fetchDevices()
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        viewModel.fetchDevices()
    }
}
