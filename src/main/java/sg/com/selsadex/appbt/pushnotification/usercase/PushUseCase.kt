/*
 * Declares the push-notification operations: enablement and terms checks, token and subscription
 * callbacks, incoming message data, and opened-notification handling.
 */
package sg.com.selsadex.appbt.pushnotification.usercase

import org.json.JSONObject

interface PushUseCase {
    fun isNotificationEnabled(): Boolean
    fun getTncStatus(): Boolean
    fun onNewToken(token: String)
    fun onOSSubscriptionChanged()
    fun onMessageReceived(data: Map<String, String>)
    fun notificationOpened(articleTitle: String, articleBody: String, launchURL: String, additionalData: JSONObject)
}
