/*
 * Starts the CSS sync use case when a realtime config change reports the sync_css key. Any other
 * key does nothing here.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig

import sg.com.selsadex.appbt.domains.usecases.SyncCssUseCase

class SyncCSSRealtimeRemoteConfigChangeCallback(private val syncCssUseCase: SyncCssUseCase) : RealtimeRemoteConfigChangeCallback {
    override fun onConfigChange(realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider, key: String) {
        when (key) {
            "sync_css" -> syncCssUseCase.execute()
        }
    }
}
