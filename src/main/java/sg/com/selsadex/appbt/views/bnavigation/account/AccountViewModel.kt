/*
 * Holds the account settings screen state. loadSettingsItem builds the list from the generator,
 * writes stored toggle and slider values onto items by numeric id, and publishes it through
 * mutableSettingItems from a coroutine that decides whether the downloaded entry stays. Each
 * toggle handler saves to its use case first and then calls loadSettingsItem, so the list shows
 * the new stored value. One-off screen events go out through actionTypeLiveData, and push topic
 * results go through pushApiActionLiveData.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import android.Manifest
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.friendlyMessage
import sg.com.selsadex.appbt.domains.enums.SubscriptionTopics
import sg.com.selsadex.appbt.domains.push.data.PushApiAction
import sg.com.selsadex.appbt.domains.push.data.PushApiActionObserver
import sg.com.selsadex.appbt.domains.push.data.PushResponseLoaderObserver
import sg.com.selsadex.appbt.domains.push.usecase.SyncPushTopicUseCase
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.utils.AppPermissionUtil
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.LogoutSettingListener
import sg.com.selsadex.appbt.views.bnavigation.account.login.SettingsPageLoginCallback
import sg.com.selsadex.appbt.views.bnavigation.account.login.SettingsPageLogoutCallback
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.DefaultSettingItemGenerator
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsDownloadedUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.enums.PublicationConfig

class AccountViewModel (
    private val accSettingsUseCase: AccountSettingsUseCase,
    private val loginManager: LoginManager,
    private val analyticManager: SettingsAnalyticManager,
    private val syncPushTopicUseCase: SyncPushTopicUseCase,
    private val notificationUseCase: SettingsNotificationUseCase,
    private val downloadedUseCase: SettingsDownloadedUseCase,
    private val videoAutoplayUseCase: SettingsVideoAutoplayUseCase
) : ViewModel(), KoinComponent, LogoutSettingListener {

    private val actionTypeLiveData: MutableLiveData<ActionType> = MutableLiveData()
    private val settingItemGenerator by inject<DefaultSettingItemGenerator>()
    /**
     * Both callbacks are given this view model as their listener. They are registered with
     * loginManager only between setupLogin and tearDownLogin.
     */
    private val logoutCallback = SettingsPageLogoutCallback(this)
    private val loginCallback = SettingsPageLoginCallback(this)
    private val pushApiActionLiveData: MutableLiveData<PushApiAction> = MutableLiveData()
    /**
     * The observer is built around pushApiActionLiveData, the same LiveData exposed by
     * observeFirebaseApiAction.
     */
    private val pushResponseLoaderObserver: PushResponseLoaderObserver = PushResponseLoaderObserver(pushApiActionLiveData)


    private val mutableSettingItems: MutableLiveData<List<SettingItem>> = MutableLiveData()

    val settingItems: LiveData<List<SettingItem>> = mutableSettingItems

    fun checkBiometricStatus(context: Context){
        // Turns the stored biometric preference off when the user had allowed fingerprint login
        // but no fingerprint is enrolled.
        if (loginManager.userAllowedFingerPrint() && !loginManager.isFingerprintEnrolled()) {
            loginManager.userAllowBiometric(false, context)
        }
    }

    fun checkSystemsNotificationStatus(context: Context) {
        val isGranted = AppPermissionUtil.hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)
        // Enables notifications only if the permission is granted, the app setting is still off,
        // and the flag says system settings were opened from the app. The flag is cleared first,
        // so a later call does not toggle again.
        if (isGranted && !notificationUseCase.isNotificationEnabled() && AppPermissionUtil.isSystemSettingLaunchFromApp) {
            AppPermissionUtil.isSystemSettingLaunchFromApp = false
            onNotificationToggle(true)
        }
    }

    fun getSectionItem(position: Int) : SettingItem? {
        // Returns null only before any list is published. An out-of-range position throws instead.
        return settingItems.value?.get(position)
    }

    fun loadSettingsItem() {
        val settingItemList = settingItemGenerator.generate()
        // A missing id is skipped by the safe call. Id 6 gets both a checked state and a slider
        // value, while id 16 gets only a slider value.
        settingItemList.find { it.id == 6 }?.isChecked = accSettingsUseCase.isAppearanceEnabled()
        settingItemList.find { it.id == 6 }?.progress = accSettingsUseCase.appearanceValue
        settingItemList.find { it.id == 18 }?.isChecked = accSettingsUseCase.isEPaperAutoDownloadEnabled()
        settingItemList.find { it.id == 16 }?.progress = accSettingsUseCase.textToSpeechValue
        settingItemList.find { it.id == 19 }?.isChecked = notificationUseCase.isNotificationEnabled()
        settingItemList.find { it.id == 39 }?.isChecked = accSettingsUseCase.isVideoAutoPlayEnabled()

        // Publishing happens in a viewModelScope coroutine, so it can land after this method
        // returns.
        viewModelScope.launch {
            if (downloadedUseCase.shouldShowDownloaded()) {
                mutableSettingItems.value = settingItemList
            } else {
                // Hide the downloaded item
                val filteredSettingItems = settingItemList.filter { it.id != 3 }
                mutableSettingItems.value = filteredSettingItems
            }
        }
    }

    fun observeActionType(lifecycle: LifecycleOwner, observer: Observer<ActionType>) {
        actionTypeLiveData.observe(lifecycle, observer)
    }

    fun observeFirebaseApiAction(lifecycle: LifecycleOwner, observer: PushApiActionObserver) {
        pushApiActionLiveData.observe(lifecycle, observer)
    }

    fun observeSettingItem(lifecycle: LifecycleOwner, observer: Observer<List<SettingItem>>) {
        mutableSettingItems.observe(lifecycle, observer)
    }

    fun onAppearanceProgress(progress: Float) {
        accSettingsUseCase.appearanceValue = progress
    }

    fun onAppearanceToggle(isEnabled: Boolean) {
        accSettingsUseCase.enableAppearance(isEnabled)

        // For the BT publication, enabling appearance resets the slider to 2.0 before the rebuild,
        // so item 6 then shows 2.0.
        if (ProductConfig.getPublicationConfig() == PublicationConfig.BT && isEnabled)
            accSettingsUseCase.appearanceValue = 2.0f

        loadSettingsItem()
    }

    fun onAutoDownloadToggle(isEnabled: Boolean) {
        accSettingsUseCase.enableEPaperAutoDownload(isEnabled)

        // The local setting is stored before the AUTO_DOWNLOAD topic subscription is synced. The
        // sync result is handed to pushResponseLoaderObserver.
        syncPushTopicUseCase.syncTopicSubscription(pushResponseLoaderObserver, SubscriptionTopics.AUTO_DOWNLOAD, isEnabled)

        loadSettingsItem()
    }

    fun onFingerprintToggle(isEnabled: Boolean, context: Context?) {
        if (loginManager.isFingerprintEnrolled()) {
            loginManager.userAllowBiometric(isEnabled, context)
        } else {
            // With no fingerprint enrolled, enabling stores nothing and only emits ShowDialog.
            // Disabling stores false in either branch.
            if (isEnabled) {
                actionTypeLiveData.value = ActionType.ShowDialog
            } else {
                loginManager.userAllowBiometric(false, context)
            }
        }

        // The list is rebuilt only on disable. Enabling leaves the switch as the user set it.
        if (!isEnabled) {
            loadSettingsItem()
        }
    }

    fun onNotificationToggle(isEnabled: Boolean) {
        notificationUseCase.enableNotification(isEnabled)
        // The analytics event is sent on every call, including the automatic one from
        // checkSystemsNotificationStatus.
        analyticManager.sendPushNotificationOption(isEnabled)
        loadSettingsItem()
    }


    fun onTextToSpeechProgress(progress: Float) {
        accSettingsUseCase.textToSpeechValue = progress
    }

    fun onVideoAutoplayToggle(isEnabled: Boolean) {
        videoAutoplayUseCase.enableVideoAutoplay(isEnabled)
        loadSettingsItem()
    }

    fun settingItemClicked(position: Int) {
        val item = mutableSettingItems.value
        if(item != null){
            // position indexes the published list, which may lack id 3. A null list is ignored,
            // and ids other than 11 and 31 emit nothing.
            when(item[position].id){
                11 -> actionTypeLiveData.value = ActionType.VersionClicked
                31 -> actionTypeLiveData.value = ActionType.Idle
            }
        }
    }

    fun setupLogin() {
        // Must be paired with tearDownLogin, or loginManager keeps callbacks that reference this
        // view model.
        loginManager.add(loginCallback)
        loginManager.add(logoutCallback)
    }

    fun tearDownLogin() {
        loginManager.remove(loginCallback)
        loginManager.remove(logoutCallback)
    }

    override fun showLogoutProgressDialog(isShow: Boolean) {
        actionTypeLiveData.value = ActionType.Loading(isShow)
    }

    override fun updateLogin() {
        loadSettingsItem()
    }

    override fun showLogoutError(error: Throwable) {
        // friendlyMessage turns the throwable into display text before it is emitted.
        actionTypeLiveData.value = ActionType.LogoutError(error.friendlyMessage())
    }

    internal fun sendScreenView() {
        analyticManager.sendScreenView()
    }
}
