/*
 * Builds a OneSignalAppIdRemoteConfigChangeCallback for Koin from the Android context and the
 * PushProvider registered under the qualifier "onesignal".
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.onesignal.OneSignalAppIdRemoteConfigChangeCallback
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider

internal class OneSignalAppIdRemoteConfigChangeCallbackDefinition : Function2<Scope, ParametersHolder, OneSignalAppIdRemoteConfigChangeCallback> {
    companion object {
        val instance = OneSignalAppIdRemoteConfigChangeCallbackDefinition()
    }

    /**
     * The named qualifier must match the registration exactly; an unqualified PushProvider or one
     * under another name does not satisfy this lookup, and get() then throws.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OneSignalAppIdRemoteConfigChangeCallback =
        OneSignalAppIdRemoteConfigChangeCallback(
            context = p1.androidContext(),
            oneSignalProvider = p1.get<PushProvider>(named("onesignal")),
        )
}
