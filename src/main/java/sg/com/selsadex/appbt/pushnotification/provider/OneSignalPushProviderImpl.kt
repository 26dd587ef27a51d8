/*
 * Adapts the OneSignal SDK to PushProvider. The map-based init reads the app id and debug flag,
 * then the typed init sets up the SDK, installs the foreground and opened handlers, and registers
 * this object as subscription observer. Tags, push disabling, token and user id go straight to
 * OneSignal, and a change to subscribed is forwarded to PushUseCase.
 */
package sg.com.selsadex.appbt.pushnotification.provider

import android.content.Context
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.pushnotification.onesignal.PushNotificationForegroundHandler
import sg.com.selsadex.appbt.pushnotification.onesignal.PushNotificationOpenHandler
import sg.com.selsadex.appbt.pushnotification.usercase.PushUseCase

class OneSignalPushProviderImpl : PushProvider(), OSSubscriptionObserver, KoinComponent {
    private val pushUseCase by inject<PushUseCase>()

    fun init(context: Context, appId: String, isDebug: Boolean) {
        OneSignal.initWithContext(context)
        OneSignal.setAppId(appId)
        OneSignal.setNotificationWillShowInForegroundHandler(PushNotificationForegroundHandler())
        OneSignal.setNotificationOpenedHandler(PushNotificationOpenHandler(context))
        if (isDebug) {
            // Verbose logcat output with no visual alerts; without the debug flag the SDK keeps
            // its default log level.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        }
        OneSignal.addSubscriptionObserver(this)
    }

    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges?) {
        stateChanges ?: return
        // Acts only on the not-subscribed to subscribed edge; unsubscribing or staying subscribed
        // does nothing.
        if (!stateChanges.from.isSubscribed && stateChanges.to.isSubscribed) {
            pushUseCase.onOSSubscriptionChanged()
        }
    }

    override fun sendTag(tagName: String, tagValue: String?) {
        OneSignal.sendTag(tagName, tagValue)
    }

    override fun sendTags(tags: JSONObject) {
        OneSignal.sendTags(tags)
    }

    override fun init(context: Context, config: Map<String, String>) {
        // A missing app id becomes an empty string, and debug is on only for the exact string
        // "true".
        val appId = config[ONE_SIGNAL_APP_ID_KEY] ?: ""
        val isDebug = config[DEBUG_STATUS] == "true"
        init(context, appId, isDebug)
    }

    override fun disablePush(flag: Boolean) {
        OneSignal.disablePush(flag)
    }

    override fun getPushToken(): String {
        // Empty when getDeviceState() returns null or holds no token.
        return OneSignal.getDeviceState()?.pushToken ?: ""
    }

    override fun getUserId(): String {
        return OneSignal.getDeviceState()?.userId ?: ""
    }
}
