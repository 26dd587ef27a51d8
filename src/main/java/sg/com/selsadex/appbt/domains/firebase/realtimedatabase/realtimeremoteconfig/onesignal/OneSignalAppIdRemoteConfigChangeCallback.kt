/*
 * Re-initialises the push provider whenever the realtime config provider reports a change to
 * one_signal_app_id. The new value is read back from the provider when the notification arrives,
 * not carried in the call.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.onesignal

import android.content.Context
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider

/**
 * When the oneSignalAppId value of [RealtimeRemoteConfigProvider] changes, [onConfigChange] will be triggered.
 * Then re-initialize push service with new oneSignalAppId automatically.
 * */
class OneSignalAppIdRemoteConfigChangeCallback(
    private val context: Context,
    private val oneSignalProvider: PushProvider
) : RealtimeRemoteConfigChangeCallback {

    override fun onConfigChange(
        realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider,
        key: String
    ) {
        // A call for any other key returns without doing anything.
        if (key == "one_signal_app_id") {
            // A null value skips re-initialisation, but a blank string is still passed on.
            // debug_status is always sent as "false".
            realtimeRemoteConfigProvider.getString("one_signal_app_id")?.let { oneSignalAppId ->
                oneSignalProvider.init(
                    context,
                    mapOf(
                        "one_signal_app_id" to oneSignalAppId,
                        "debug_status" to "false"
                    )
                )
            }
        }
    }

}
