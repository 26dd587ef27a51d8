/*
 * Composite provider built from the Koin providers named "onesignal" and "firebase". Init goes to
 * both, and the Firebase token comes from the Firebase one. Push disabling, push token and user id
 * come from the OneSignal one. sendTag and sendTags keep the base no-ops here.
 */
package sg.com.selsadex.appbt.pushnotification.provider

import android.content.Context
import com.google.android.gms.tasks.Task
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class PushProviderImpl : PushProvider(), KoinComponent {
    /**
     * Resolved lazily on first use, so both qualifiers must be registered in Koin before any
     * method here runs.
     */
    private val oneSignalProvider by inject<PushProvider>(named("onesignal"))
    private val fireBaseProvider by inject<PushProvider>(named("firebase"))

    override fun init(context: Context, config: Map<String, String>) {
        // Both receive the same config map; Firebase is initialised first.
        fireBaseProvider.init(context, config)
        oneSignalProvider.init(context, config)
    }

    override fun getFireBaseToken(): Task<String>? {
        return fireBaseProvider.getFireBaseToken()
    }

    override fun disablePush(flag: Boolean) {
        oneSignalProvider.disablePush(flag)
    }

    override fun getPushToken(): String {
        return oneSignalProvider.getPushToken()
    }

    override fun getUserId(): String {
        return oneSignalProvider.getUserId()
    }
}
