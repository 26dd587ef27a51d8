/*
 * Declares a single boolean notification toggle that can be set and read.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces

interface SettingsNotificationUseCase {
    fun enableNotification(enabled: Boolean)
    fun isNotificationEnabled(): Boolean
}
