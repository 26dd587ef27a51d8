package sg.com.selsadex.app.pushnotification.firebase.usecase

import sg.com.selsadex.app.pushnotification.firebase.model.NotificationPayload

/**
 * Interface for notification action use cases.
 */
interface NotificationActionUseCase {
  /**
   * Performs this action using the already parsed payload.
   */
  fun doWork(notificationPayload: NotificationPayload)
}
