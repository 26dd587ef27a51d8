/*
 * Declares the push-notification contract: callbacks for incoming message data, token refresh,
 * subscription change and opened notifications, plus terms and enabled-status queries.
 */
package sg.com.selsadex.app.pushnotification.usercase

import org.json.JSONObject

interface PushUseCase {
    fun onMessageReceived(data: Map<String, String>)
    fun onNewToken(token: String)
    fun getTncStatus(): Boolean
    fun isNotificationEnabled(): Boolean
    fun onOSSubscriptionChanged()
    fun notificationOpened(
        articleTitle: String, articleBody: String,
        launchURL: String, additionalData: JSONObject
    )
}
