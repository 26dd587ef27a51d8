package sg.com.selsadex.app.views.bnavigation.home.listeners

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.home.listeners.HomeViewListener
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingAnalyticManager
import sg.com.selsadex.appbt.views.onboarding.usecases.TncUseCase

/**
 * The home screen's terms, privacy and notification prompts. Its collaborators come from Koin on
 * first use; the notification settings and the onboarding analytics are read by the permission
 * callback.
 */
class HomeViewListenerImpl(
    private val activityLauncher: ActivityLauncher,
    private val requestNotificationUseCase: RequestNotificationUseCase
) : HomeViewListener, KoinComponent {

    val settingsNotificationUseCase = inject<SettingsNotificationUseCase>()
    val onBoardingAnalyticManager = inject<OnBoardingAnalyticManager>()
    private val tncUseCase: TncUseCase by inject()
    private val webViewUtil: WebViewUtil by inject()

    override fun agreeClicked() {
        tncUseCase.acceptedHomeTnc()
    }

    override fun launchHalalFoodMap(context: Context, url: String) {
        webViewUtil.launchCustomTab(context, url)
    }

    override fun privacyClicked(context: Context) {
        activityLauncher.launchPrivacyPolicy(context)
    }

    /** Skipping reports a declined push opt-in and leaves the notification setting unchanged. */
    override fun skipForNowClicked() {
        onBoardingAnalyticManager.value.sendPushNotificationOption(false)
    }

    override fun tncClicked(context: Context) {
        activityLauncher.launchTnc(context)
    }

    override fun notificationClicked() {
        requestNotificationUseCase.requestNotificationPermission(true) {
            settingsNotificationUseCase.value.enableNotification(true)
            onBoardingAnalyticManager.value.sendPushNotificationOption(true)
        }
    }
}
