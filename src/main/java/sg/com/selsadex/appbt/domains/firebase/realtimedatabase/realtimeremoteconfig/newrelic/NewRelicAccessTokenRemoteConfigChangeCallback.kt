/*
 * Listens for provider change notifications and acts only on the "new_relic_access_token" key. For
 * that key it re-reads the value and passes it to SetupNewRelicUseCase, while every other key is
 * ignored.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic

import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider

class NewRelicAccessTokenRemoteConfigChangeCallback(
    private val setupNewRelicUseCase: SetupNewRelicUseCase
) : RealtimeRemoteConfigChangeCallback {
    override fun onConfigChange(realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider, key: String) {
        when (key) {
            "new_relic_access_token" -> {
                val newRelicAccessToken = realtimeRemoteConfigProvider.getString("new_relic_access_token")
                // Only null skips setup; a blank string is still passed on, unlike
                // GetNewRelicAccessTokenUseCase, which rejects blank values.
                newRelicAccessToken?.let {
                    setupNewRelicUseCase.execute(newRelicAccessToken)
                }
            }
        }
    }


}
