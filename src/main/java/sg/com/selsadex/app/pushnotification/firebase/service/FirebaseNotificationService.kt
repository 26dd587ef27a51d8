package sg.com.selsadex.app.pushnotification.firebase.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.usercase.PushUseCase

/** Firebase messaging service that forwards data messages and new tokens to [PushUseCase]. */
public open class FirebaseNotificationService : FirebaseMessagingService(), KoinComponent {
  /**
   * Resolved from Koin on the first message or token, not when the service is created.
   */
  private val pushUseCaseLazy: Lazy<PushUseCase> = inject()

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // Only messages carrying a data payload are handled.
    if (remoteMessage.data.isNotEmpty()) {
      pushUseCaseLazy.value.onMessageReceived(remoteMessage.data)
    }
  }

  override fun onNewToken(token: String) {
    // The superclass runs first, then the new token is passed on.
    super.onNewToken(token)
    pushUseCaseLazy.value.onNewToken(token)
  }
}
