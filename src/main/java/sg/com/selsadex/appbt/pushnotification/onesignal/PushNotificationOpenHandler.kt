/*
 * Forwards a tapped OneSignal notification to PushUseCase.notificationOpened. Each missing field
 * is replaced by an empty string or empty JSONObject, so the use case always receives non-null
 * title, body, launch URL and data.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal

import android.content.Context
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.pushnotification.usercase.PushUseCase

class PushNotificationOpenHandler constructor(private val appContext: Context) : KoinComponent,
    OneSignal.OSNotificationOpenedHandler {

    private val pushUseCase: Lazy<PushUseCase> = inject()

    val context: Context
        get() = appContext

    /**
     * Reading this resolves the lazily injected PushUseCase on first access.
     */
    val pushUserCase: PushUseCase
        get() = pushUseCase.value

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        // A null result or null notification is ignored and nothing is forwarded.
        result?.notification?.let {
            val title = it.title ?: ""
            val body = it.body ?: ""
            val launchUrl = it.launchURL ?: ""
            val additionalData = it.additionalData ?: JSONObject()
            pushUserCase.notificationOpened(title, body, launchUrl, additionalData)
        }
    }
}
