/*
 * Holds the e-paper settings rows and the loading action that the screen observes. A toggle goes
 * through onAutoDownloadToggle or onShinMinAutoDownloadToggle. These store the choice through the
 * use case, send the push subscription topics and reload the rows. The topics callback then ends
 * loading and reloads again. Each load takes fresh rows from the item generator and overwrites the
 * two auto-download switches from storage.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.app.pushnotification.onesignal.subscription.SubscriptionManager
import sg.com.selsadex.app.views.bnavigation.account.ActionType
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase

/**
 * The e-paper settings rows and their auto-download toggles. A toggle is stored at once and the
 * push topics are sent; a failed send puts the toggle back and shows the error (AutoDownloadErrorHandler).
 */
class EpaperSettingsViewModel : ViewModel(), KoinComponent {

    private val settingItems = MutableLiveData<List<SettingItem>>()
    val liveDataSettingItem: LiveData<List<SettingItem>> = settingItems
    val liveDataAction = MutableLiveData<ActionType>(ActionType.Idle)
    val accountSettingsUseCase: AccountSettingsUseCase by inject()
    private val itemGenerator: BaseEpaperSettingsItemGenerator by inject()
    private val subscriptionManager: SubscriptionManager by inject()

    /**
     * This returns null before the first load. The position must lie inside the last posted list,
     * or get throws.
     */
    fun getItem(position: Int): SettingItem? = settingItems.value?.get(position)

    /** Turning on asks for the notification permission first; turning off needs none. */
    fun onAutoDownloadToggle(requestNotificationUseCase: RequestNotificationUseCase, enabled: Boolean) {
        // When enabling, storing and sending topics happen only inside the permission callback,
        // and requestNotificationPermission decides when, or whether, that callback runs.
        if (enabled) requestNotificationUseCase.requestNotificationPermission(true) { updateEPaperAutoDownload(true) }
        else updateEPaperAutoDownload(false)
        // The reload runs at once, before any permission answer or topic result. When enabling,
        // the switch may therefore still show the old stored value until the callback stores the
        // new one.
        load()
    }

    fun onShinMinAutoDownloadToggle(requestNotificationUseCase: RequestNotificationUseCase, enabled: Boolean) {
        if (enabled) requestNotificationUseCase.requestNotificationPermission(true) { updateShinMinAutoDownload(true) }
        else updateShinMinAutoDownload(false)
        // This follows the same order as onAutoDownloadToggle, so the same early reload applies.
        load()
    }

    fun updateEPaperAutoDownload(enabled: Boolean) {
        // Loading is shown before storing. On success only onTopicsSent turns it off.
        liveDataAction.value = ActionType.NotificationLoading(true)
        accountSettingsUseCase.enableEPaperAutoDownload(enabled)
        // The handler gets this view model and the requested flag so that a failed send can put
        // the toggle back.
        subscriptionManager.updateSubscriptionTopicsAsync(::onTopicsSent, AutoDownloadErrorHandler(this, enabled, 0))
    }

    fun updateShinMinAutoDownload(enabled: Boolean) {
        liveDataAction.value = ActionType.NotificationLoading(true)
        accountSettingsUseCase.enableShinMinEPaperAutoDownload(enabled)
        subscriptionManager.updateSubscriptionTopicsAsync(::onTopicsSent, AutoDownloadErrorHandler(this, enabled, 1))
    }

    private fun onTopicsSent() {
        // This ends the loading started by either update method and reloads, so both switches show
        // what is stored.
        liveDataAction.value = ActionType.NotificationLoading(false)
        load()
    }

    /** The toggles (ids 18 and 30) show the stored settings. */
    fun load() {
        val items = itemGenerator.generate()
        // isChecked is set before the list is posted, so observers never see the generator's
        // defaults for these two rows. A missing id is skipped by the safe call.
        items.find { it.id == 18 }?.isChecked = accountSettingsUseCase.isEPaperAutoDownloadEnabled()
        items.find { it.id == 30 }?.isChecked = accountSettingsUseCase.isShinMinEPaperAutoDownloadEnabled()
        // Setting value must happen on the main thread. This applies to every caller of load,
        // including the topics callback.
        settingItems.value = items
    }
}
