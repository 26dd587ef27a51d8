/*
 * Holds the e-paper settings items in LiveData and rebuilds them when the user toggles
 * auto-download for either edition. Each toggle saves the choice through the account settings use
 * case, syncs the matching push topic subscription and calls load. load regenerates the items and
 * sets the checked state of the items with ids 18 and 30 from the saved preferences. Enabling
 * first requests notification permission, and the save, sync and reload happen inside that
 * request's callback. The two push observers report into one shared action LiveData, and load runs
 * in init so observers get a list straight away.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.epapersettings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.enums.SubscriptionTopics
import sg.com.selsadex.appbt.domains.push.data.PushApiAction
import sg.com.selsadex.appbt.domains.push.data.PushResponseLoaderObserver
import sg.com.selsadex.appbt.domains.push.usecase.SyncPushTopicUseCase
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase

class EpaperSettingsViewModel : ViewModel(), KoinComponent {

    /**
     * Replaced as a whole on every load and never edited in place.
     */
    private val settingItems = MutableLiveData<List<SettingItem>>()
    private val itemGenerator: EpaperSettingsItemGenerator by inject()
    private val accountSettingsUseCase: AccountSettingsUseCase by inject()
    private val syncPushTopicUseCase: SyncPushTopicUseCase by inject()
    private val autoDownloadPushObserver: PushResponseLoaderObserver
    private val shinMinPushObserver: PushResponseLoaderObserver

    init {
        // Both observers share one live data
        val pushApiAction = MutableLiveData<PushApiAction>()
        autoDownloadPushObserver = PushResponseLoaderObserver(pushApiAction)
        shinMinPushObserver = PushResponseLoaderObserver(pushApiAction)
        load()
    }

    fun getItem(position: Int): SettingItem? {
        // Returns null only while no list is set; a position outside the list throws.
        return settingItems.value?.get(position)
    }

    fun observeSettingItem(lifecycle: LifecycleOwner, observer: Observer<List<SettingItem>>) {
        settingItems.observe(lifecycle, observer)
    }

    fun onAutoDownloadToggle(requestNotificationUseCase: RequestNotificationUseCase, autoDownloadEnabled: Boolean) {
        if (autoDownloadEnabled) {
            // Nothing is saved or synced until this callback runs.
            requestNotificationUseCase.requestNotificationPermission(true) {
                accountSettingsUseCase.enableEPaperAutoDownload(true)
                syncPushTopicUseCase.syncTopicSubscription(
                    autoDownloadPushObserver,
                    SubscriptionTopics.AUTO_DOWNLOAD,
                    true
                )
                load()
            }
            // Reloads from the still-unchanged saved value, so the toggle shows the stored state
            // until the callback runs.
            load()
        } else {
            // Disabling needs no permission, so the choice is saved, the topic is unsubscribed and
            // the list is reloaded at once.
            accountSettingsUseCase.enableEPaperAutoDownload(false)
            syncPushTopicUseCase.syncTopicSubscription(
                autoDownloadPushObserver,
                SubscriptionTopics.AUTO_DOWNLOAD,
                false
            )
            load()
        }
    }

    fun onShinMinAutoDownloadToggle(requestNotificationUseCase: RequestNotificationUseCase, autoDownloadEnabled: Boolean) {
        if (autoDownloadEnabled) {
            // Same flow as the main edition, using the Shin Min preference, topic and observer.
            requestNotificationUseCase.requestNotificationPermission(true) {
                accountSettingsUseCase.enableShinMinEPaperAutoDownload(true)
                syncPushTopicUseCase.syncTopicSubscription(
                    shinMinPushObserver,
                    SubscriptionTopics.AUTO_DOWNLOAD_SM,
                    true
                )
                load()
            }
            load()
        } else {
            accountSettingsUseCase.enableShinMinEPaperAutoDownload(false)
            syncPushTopicUseCase.syncTopicSubscription(
                shinMinPushObserver,
                SubscriptionTopics.AUTO_DOWNLOAD_SM,
                false
            )
            load()
        }
    }

    fun load() {
        val items = itemGenerator.generate()
        // If no generated item has this id, find returns null and the preference is not applied.
        items.find { it.id == 18 }?.
                isChecked = accountSettingsUseCase.isEPaperAutoDownloadEnabled()
        items.find { it.id == 30 }?.
                isChecked = accountSettingsUseCase.isShinMinEPaperAutoDownloadEnabled()
        // setValue must run on the main thread, so the permission callback that calls load must
        // also run there.
        settingItems.value = items
    }
}
