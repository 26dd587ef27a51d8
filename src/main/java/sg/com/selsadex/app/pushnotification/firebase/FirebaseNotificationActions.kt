/*
 * Contract for parsing raw push message data into a NotificationPayload and choosing the use case,
 * if any, that acts on it.
 */
package sg.com.selsadex.app.pushnotification.firebase

import sg.com.selsadex.app.pushnotification.firebase.model.NotificationPayload
import sg.com.selsadex.app.pushnotification.firebase.usecase.NotificationActionUseCase

interface FirebaseNotificationActions {
    fun buildUseCase(notificationPayload: NotificationPayload): NotificationActionUseCase?
    fun parsePayload(mapData: Map<String, String>): NotificationPayload
}
