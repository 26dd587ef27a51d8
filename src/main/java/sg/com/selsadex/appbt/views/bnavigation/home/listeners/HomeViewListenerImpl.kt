/*
 * Forwards each home view action to a collaborator. The launcher and the notification-request use
 * case come in through the constructor. The settings, terms, analytics and web-view helpers are
 * resolved lazily from Koin on first use, so they must be registered before any callback runs. The
 * notification choice is reported to analytics on both the skip path and the opt-in path.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.listeners

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingAnalyticManager
import sg.com.selsadex.appbt.views.onboarding.usecases.TncUseCase

class HomeViewListenerImpl(private val activityLauncher: ActivityLauncher,
                           private val requestNotificationUseCase: RequestNotificationUseCase) : HomeViewListener, KoinComponent {

    private val settingsNotificationUseCase: SettingsNotificationUseCase by inject()
    private val tncUseCase: TncUseCase by inject()
    private val analyticManager: OnBoardingAnalyticManager by inject()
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

    override fun skipForNowClicked() {
        // Reports only that notifications were declined; the notification settings are left
        // unchanged on this path.
        analyticManager.sendPushNotificationOption(false)
    }

    override fun tncClicked(context: Context) {
        activityLauncher.launchTnc(context)
    }

    override fun notificationClicked() {
        // Settings are switched on and the opt-in is reported only inside the callback given to
        // the permission request, not when this method returns.
        requestNotificationUseCase.requestNotificationPermission(true) {
            settingsNotificationUseCase.enableNotification(true)
            analyticManager.sendPushNotificationOption(true)
        }
    }
}
