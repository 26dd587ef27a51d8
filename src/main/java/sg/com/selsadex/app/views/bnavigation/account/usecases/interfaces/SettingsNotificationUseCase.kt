package sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces

/**
 * The push notification setting: stored at once, with the topic update reported through the
 * callbacks of the async form.
 */
interface SettingsNotificationUseCase {
    fun enableNotification(enabled: Boolean)
    fun enableNotificationAsync(enabled: Boolean, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
    val isNotificationEnabled: Boolean
}
