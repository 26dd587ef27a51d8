/*
 * Forwards each opened notification to PushUseCase, passing its title, body, launch URL and
 * additional data.
 */
package sg.com.selsadex.app.pushnotification.onesignal

import android.content.Context
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.usercase.PushUseCase

class PushNotificationOpenHandler(val context: Context) :
    KoinComponent,
    OneSignal.OSNotificationOpenedHandler {
    val pushUserCase by inject<PushUseCase>()

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        // A null result or notification is ignored; otherwise missing fields become an empty
        // string or an empty JSONObject, so notificationOpened never receives null.
        result?.notification?.let { notification ->
            val title = notification.title ?: ""
            val body = notification.body ?: ""
            val launchUrl = notification.launchURL ?: ""
            val additionalData = notification.additionalData ?: JSONObject()

            pushUserCase.notificationOpened(title, body, launchUrl, additionalData)
        }
    }
}
