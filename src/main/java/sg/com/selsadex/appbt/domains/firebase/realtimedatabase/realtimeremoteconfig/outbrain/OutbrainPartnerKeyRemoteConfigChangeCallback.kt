/*
 * Re-registers Outbrain through SetupOutbrainUseCase when the realtime config provider reports a
 * change to outbrain_partner_key, reading the current value back from the provider.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain

import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider

/**
 * When the outbrainPartnerKey value of [RealtimeRemoteConfigProvider] changes, [onConfigChange] will be triggered.
 * Then re-initialize outbrain with new outbrainPartnerKey automatically.
 * */
class OutbrainPartnerKeyRemoteConfigChangeCallback(
    private val setupOutbrainUseCase: SetupOutbrainUseCase
) : RealtimeRemoteConfigChangeCallback {

    override fun onConfigChange(
        realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider,
        key: String
    ) {
        if (key == "outbrain_partner_key") {
            // Only a non-null value reaches SetupOutbrainUseCase, though a blank key is still
            // forwarded. Any registration failure is handled inside that use case, not here.
            realtimeRemoteConfigProvider.getString("outbrain_partner_key")?.let { partnerKey ->
                setupOutbrainUseCase.execute(partnerKey)
            }
        }
    }

}
