/*
 * Backs the account settings screen. It builds the list of setting rows, fills each row with its
 * stored value and publishes the list through LiveData; each toggle writes through a use case and
 * then rebuilds the list. One-off screen events share a single actionType LiveData, push topic
 * results go into pushApiAction, and loyalty details go into a StateFlow plus a separate red dot
 * LiveData. Login and logout callbacks must be added with setupLogin and removed with
 * tearDownLogin. A stored loyalty red dot flag is read and written both by shouldShowLoyaltyRedDot
 * and by onGamificationRewardClicked.
 */
package sg.com.selsadex.app.views.bnavigation.account

import android.Manifest
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.data.repository.GamificationRewardRepository
import sg.com.selsadex.app.domains.friendlyMessage
import sg.com.selsadex.appbt.domains.enums.SubscriptionTopics
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.push.data.PushApiAction
import sg.com.selsadex.app.domains.push.data.PushApiActionObserver
import sg.com.selsadex.app.domains.push.data.PushResponseLoaderObserver
import sg.com.selsadex.app.domains.push.usecase.SyncPushTopicUseCase
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.utils.AppPermissionUtil
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.account.listeners.LogoutSettingListener
import sg.com.selsadex.app.views.bnavigation.account.login.SettingsPageLoginCallback
import sg.com.selsadex.app.views.bnavigation.account.login.SettingsPageLogoutCallback
import sg.com.selsadex.app.views.bnavigation.account.usecases.DefaultSettingItemGenerator
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsDownloadedUseCase
import sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.UserSession
import sg.com.selsadex.theme.colors.ThemeColors
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.appbt.views.bnavigation.account.SettingsAnalyticManager

/**
 * Dependencies in the constructor are passed in directly, while the generator, launcher, remote
 * config and storage are resolved lazily through Koin on first use.
 */
class AccountViewModel(
    accSettingsUseCase: AccountSettingsUseCase,
    private val loginManager: LoginManager,
    private val analyticManager: SettingsAnalyticManager,
    private val syncPushTopicUseCase: SyncPushTopicUseCase,
    private val notificationUseCase: SettingsNotificationUseCase,
    private val downloadedUseCase: SettingsDownloadedUseCase,
    private val videoAutoplayUseCase: SettingsVideoAutoplayUseCase,
    private val gamificationRewardRepository: GamificationRewardRepository,
) : ViewModel(), KoinComponent, LogoutSettingListener {

    private val accountSettingsUseCase = accSettingsUseCase

    /**
     * All one-off screen events share this LiveData, so each new value replaces the last and an
     * observer attaching later only receives the most recent one.
     */
    private val actionType = MutableLiveData<ActionType>()
    private val defaultSettingItemGenerator: DefaultSettingItemGenerator by inject()
    private val activityLauncher: ActivityLauncher by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val storageProvider: StorageProvider by inject()
    /**
     * Both callbacks are created once with this view model, so the same instances that setupLogin
     * adds are the ones tearDownLogin can remove.
     */
    private val logoutCallback = SettingsPageLogoutCallback(this)
    private val loginCallback = SettingsPageLoginCallback(this)
    private val pushApiAction: MutableLiveData<PushApiAction> = MutableLiveData()
    /**
     * Built over pushApiAction, so results of topic sync calls that receive this observer reach
     * observers registered through observeFirebaseApiAction.
     */
    private val pushResponseObserver = PushResponseLoaderObserver(pushApiAction)
    /**
     * Starts visible and is only set to false by getGamificationRewardUserDetails or by a reward
     * click.
     */
    private val redDotVisibleState = MutableLiveData<Boolean>(true)

    val isRedDotVisible: LiveData<Boolean> = redDotVisibleState
    private val settingItemsState = MutableLiveData<List<SettingItem>>()
    val settingItems: LiveData<List<SettingItem>> = settingItemsState
    internal val gamificationMutableState = MutableStateFlow(GamificationUiState())
    val gamificationUiState: StateFlow<GamificationUiState> = gamificationMutableState.asStateFlow()
    /** The rows as the account screen reads them. */
    val items: LiveData<List<SettingItem>> get() = settingItems
    val gamification: StateFlow<GamificationUiState> get() = gamificationUiState
    /** The themes the app can be shown in. */
    val allAppThemesList: List<ThemeColors.Type> = ThemeColors.Type.entries
    /** The signed-in user's session as the login module keeps it. */
    val cachedSphUser: UserSession get() = loginManager.userSession

    /**
     * Clears the stored biometric opt-in when the user had allowed it but the device no longer
     * reports an enrolled fingerprint.
     */
    fun checkBiometricStatus(context: Context) {
        if (loginManager.userAllowedFingerPrint() && !loginManager.isFingerprintEnrolled()) {
            loginManager.userAllowBiometric(false, context)
        }
    }

    fun checkSystemsNotificationStatus(context: Context) {
        val hasPermission =
            AppPermissionUtil.hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)

        // Only the case of system permission granted while in-app notifications are off is
        // handled.
        if (hasPermission && !notificationUseCase.isNotificationEnabled) {
            // Acts only after a system settings screen opened by the app. The flag is reset, so
            // the toggle is turned on once per such trip and not on later calls.
            if (AppPermissionUtil.isSystemSettingLaunchFromApp.not()) return
            AppPermissionUtil.isSystemSettingLaunchFromApp = false
            onNotificationToggle(true)
        }
    }

    /**
     * Mutates the freshly generated rows in place by id and returns the same list; any id not
     * present is skipped through the safe calls.
     */
    private fun List<SettingItem>.bindData() = apply {
        //Update checked toggle for appearance
        val appearance = find { it.id == 6 }
        appearance?.isChecked = accountSettingsUseCase.isAppearanceEnabled()
        appearance?.progress = accountSettingsUseCase.appearanceValue

        //Update auto download

        val epaperDownload = find { it.id == 18 }
        epaperDownload?.isChecked = accountSettingsUseCase.isEPaperAutoDownloadEnabled()

        //Update Text to Speech
        val audio = find { it.id == 16 }
        audio?.progress = accountSettingsUseCase.textToSpeechValue

        //Update Notifications
        val notification = find { it.id == 19 }
        notification?.isChecked = notificationUseCase.isNotificationEnabled
        val videoAutoplay = find { it.id == 39 }
        videoAutoplay?.isChecked = accountSettingsUseCase.isVideoAutoPlayEnabled()
    }

    /**
     * Google users, or a disabled remote config, get the details hidden and the red dot LiveData
     * cleared. Otherwise a loading state is published first, and the collector is handed this view
     * model to receive the fetched details.
     */
    fun getGamificationRewardUserDetails() {
        val isGoogleUser = loginManager.userSession.isGoogleUser
        if (isGoogleUser || !remoteConfigProvider.gamificationConfig.enabled) {
            gamificationMutableState.value =
                GamificationUiState(shouldShowGamificationDetails = false, shouldShowLoyaltyRedDot = true)
            redDotVisibleState.value = false
        } else {
            gamificationMutableState.value = GamificationUiState(
                isLoading = true,
                shouldShowGamificationDetails = true,
                shouldShowLoyaltyRedDot = shouldShowLoyaltyRedDot()
            )
            // Collecting in viewModelScope ties the request to this view model, so it is cancelled
            // when the view model is cleared.
            viewModelScope.launch {
                gamificationRewardRepository.getUserDetails().collect(UserDetailsCollector(this@AccountViewModel))
            }
        }
    }

    /**
     * Reading can also write. On a fresh install with the flag false, it stores true and returns
     * true; a later call reads true and also returns true. On a non-fresh install with the flag
     * false, it returns false and stores nothing.
     */
    fun shouldShowLoyaltyRedDot(): Boolean {
        val isRedDotShown =
            storageProvider.getBoolean("is_loyalty_points_red_dot_shown", false)
        return if (isRedDotShown.not() && Utils.isFreshInstall()) {
            storageProvider.setBoolean("is_loyalty_points_red_dot_shown", true)
            true
        } else {
            isRedDotShown
        }
    }

    /**
     * Returns null before any list is published; an index outside the list throws.
     */
    fun getSectionItem(position: Int) = settingItems.value?.get(position)

    /**
     * ReloadSettingItems is emitted before the list is built. Generation and binding run
     * immediately, while the downloaded check and the publish happen inside viewModelScope.launch.
     */
    fun loadSettingsItem() {
        actionType.value = ActionType.ReloadSettingItems
        defaultSettingItemGenerator.generate().bindData().let { list ->
            viewModelScope.launch {
                if (downloadedUseCase.shouldShowDownloaded()) {
                    settingItemsState.value = list
                } else {
                    // Hide the downloaded item
                    settingItemsState.value = list.filter { it.id != 3 }
                }
            }
        }
    }

    fun observeActionType(lifecycle: LifecycleOwner, observer: Observer<ActionType>) {
        actionType.observe(lifecycle, observer)
    }

    fun observeFirebaseApiAction(lifecycle: LifecycleOwner, observer: PushApiActionObserver) {
        pushApiAction.observe(lifecycle, observer)
    }

    fun observeSettingItem(lifecycle: LifecycleOwner, observer: Observer<List<SettingItem>>) {
        settingItems.observe(lifecycle, observer)
    }

    /**
     * Progress changes only store the value and, unlike the toggles, do not rebuild the rows.
     */
    fun onAppearanceProgress(value: Float) {
        accountSettingsUseCase.appearanceValue = value
    }

    fun onAppearanceToggle(value: Boolean) {
        accountSettingsUseCase.enableAppearance(value)
        loadSettingsItem()
    }

    /**
     * The setting is stored locally first, then the matching push topic subscription is synced,
     * with its outcome reported through pushResponseObserver.
     */
    fun onAutoDownloadToggle(autoDownloadEnabled: Boolean) {
        accountSettingsUseCase.enableEPaperAutoDownload(autoDownloadEnabled)
        syncPushTopicUseCase.syncTopicSubscription(
            pushResponseObserver,
            SubscriptionTopics.AUTO_DOWNLOAD,
            autoDownloadEnabled
        )
        loadSettingsItem()
    }

    /**
     * If a fingerprint is enrolled, the choice is stored directly. If none is enrolled and the
     * user turns it on, only a dialog event is raised and nothing is stored.
     */
    fun onFingerprintToggle(enabled: Boolean, context: Context?) {
        if (loginManager.isFingerprintEnrolled()) {
            loginManager.userAllowBiometric(enabled, context)
        } else {
            if (enabled) {
                actionType.value = ActionType.ShowDialog
            } else {
                loginManager.userAllowBiometric(false, context)
            }
        }
        // Only turning off reloads the rows; turning on leaves the row as the UI already shows it.
        if (!enabled) {
            loadSettingsItem()
        }
    }

    internal fun sendScreenView() {
        analyticManager.sendScreenView()
    }

    /**
     * Only ids 11 and 31 raise an event and any other row is ignored; as in getSectionItem, a
     * missing list yields null while an out-of-range position throws.
     */
    fun settingItemClicked(position: Int) {
        val id = settingItems.value?.get(position)?.id

        when (id) {
            11 -> {
                actionType.value = ActionType.VersionClicked
            }
            31 -> {
                actionType.setValue(ActionType.Idle)
            }
        }
    }

    /**
     * Logout errors reach the screen as a readable message rather than the raw throwable.
     */
    override fun showLogoutError(error: Throwable) {
        actionType.value = ActionType.LogoutError(error.friendlyMessage())
    }

    override fun showLogoutProgressDialog(isShow: Boolean) {
        actionType.value = ActionType.Loading(isShow)
    }

    /**
     * Any login change rebuilds the rows so account-dependent items refresh.
     */
    override fun updateLogin() {
        loadSettingsItem()
    }

    fun onTextToSpeechProgress(value: Float) {
        accountSettingsUseCase.textToSpeechValue = value
    }

    fun onVideoAutoplayToggle(autoPlayEnabled: Boolean) {
        videoAutoplayUseCase.enableVideoAutoplay(autoPlayEnabled)
        loadSettingsItem()
    }

    /**
     * Must be paired with tearDownLogin, or the login manager keeps holding callbacks that
     * reference this view model.
     */
    fun setupLogin() {
        loginManager.apply {
            add(loginCallback)
            add(logoutCallback)
        }
    }

    fun tearDownLogin() {
        loginManager.apply {
            remove(loginCallback)
            remove(logoutCallback)
        }
    }

    /**
     * The loading event is raised before the async call. Success clears loading and reloads the
     * rows; failure replaces loading with an error event carrying a readable message.
     */
    fun onNotificationToggle(isEnabled: Boolean) {
        actionType.value = ActionType.NotificationLoading(true)
        notificationUseCase.enableNotificationAsync(isEnabled, {
            actionType.value = ActionType.NotificationLoading(false)
            loadSettingsItem()
        }) {
            actionType.value = ActionType.NotificationError(it.friendlyMessage())
        }
    }

    fun onGamificationRewardClicked(context: Context, from: LoyaltyEntryFrom) {
        // Only the first click stores the flag, updates the gamification state and hides the red
        // dot LiveData; later clicks skip this block.
        if (storageProvider.getBoolean("is_loyalty_points_red_dot_shown", false).not()) {
            storageProvider.setBoolean("is_loyalty_points_red_dot_shown", true)
            gamificationMutableState.value = gamificationMutableState.value.copy(shouldShowLoyaltyRedDot = true)
            redDotVisibleState.value = false
        }
        // The browser URL is always https plus the host taken from remote config, and the click is
        // logged along with the entry point it came from.
        val webUrl = "https://${remoteConfigProvider.gamificationConfig.host}"
        activityLauncher.launchZBBrowser(context, webUrl)
        analyticManager.sendLoyaltyPointsClickEvent(from)
    }
}
