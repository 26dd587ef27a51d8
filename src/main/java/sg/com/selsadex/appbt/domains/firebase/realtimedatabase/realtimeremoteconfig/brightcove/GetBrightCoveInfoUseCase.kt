package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.brightcove

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.model.BrightcoveInfoConfig
import sg.com.selsadex.appbt.utils.isNetworkAvailable

import timber.log.Timber

class GetBrightCoveInfoUseCase(
    val context: Context,
    val realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider
) {

    /**
     * This method is not suspending and never fetches from the server. Only the provider's current
     * object is checked before the fixed values are used.
     */
    fun execute(): BrightcoveInfoConfig {
        Timber.d("1. Realtime from Provider")
        var config = realtimeRemoteConfigProvider.getObject("brightcove_info", BrightcoveInfoConfig::class.java)
        if (config != null) return config

        val isNetworkAvailable = context.isNetworkAvailable()
        Timber.d("2. Hard code")
        // An exception is recorded on every call that falls back, so repeated calls report
        // repeatedly.
        FirebaseCrashlytics.getInstance()
            .recordException(
                Exception(
                    "GetBrightCoveInfoUseCase - Can't get config key from Firebase Realtime DB" +
                            if (isNetworkAvailable) " with Internet connection" else " without Internet connection"
                )
            )
        // A new config with fixed values is built each time no remote object exists.
        config = BrightcoveInfoConfig(
            "YOUR_BRIGHTCOVE_ACCOUNT_ID",
            "YOUR_BRIGHTCOVE_POLICY_KEY"
        )
        return config
    }
}
