/*
 * Carries out the onboarding click actions for a fragment: accepting the terms and going home,
 * switching notifications, opening the privacy and terms pages, and handing login and subscribe to
 * pluggable strategies. The fragment, terms use case and launcher come in through the constructor
 * and are protected, so subclasses can override single actions with them. The notification
 * settings and purchase analytics objects are injected lazily through Koin. The strategies are
 * optional and are set after construction.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.appbt.utils.navigateSafe
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.LoginStrategy
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.SubscribeStrategy
import sg.com.selsadex.appbt.views.onboarding.listeners.OnViewListener
import sg.com.selsadex.appbt.views.onboarding.usecases.TncUseCase

open class OnBoardingFragmentViewListener(protected val fragment: BaseFragment,
                                                 protected val tncUseCase: TncUseCase,
                                                 protected val activityLauncher: ActivityLauncher) : OnViewListener, KoinComponent {

    /**
     * Both strategies start as null. If no setter runs, login clicks do nothing and subscribe
     * clicks only send analytics.
     */
    private var loginStrategy: LoginStrategy ?=null
    private var subscribeStrategy: SubscribeStrategy ?=null
    private val settingsNotificationUseCase: SettingsNotificationUseCase by inject()
    private val inAppPurchaseAnalytics: InAppPurchaseAnalyticsManager by inject()

    override fun continueClicked() {
        // The terms are marked as accepted before navigating home, and the navigation passes
        // runAnimation set to true in its arguments bundle.
        tncUseCase.acceptedTnc()
        fragment.findNavController().navigateSafe(R.id.action_navigation_home, bundleOf("runAnimation" to true))
    }

    override fun notificationClicked(enable: Boolean) {
        settingsNotificationUseCase.enableNotification(enable)
    }

    fun setLoginStrategy(loginStrategy: LoginStrategy) {
        this.loginStrategy = loginStrategy
    }

    fun setSubscribeStrategy(subscribeStrategy: SubscribeStrategy) {
        this.subscribeStrategy = subscribeStrategy
    }

    override fun subscribeClicked() {
        subscribeStrategy?.execute(fragment)
        // The event is tagged as coming from onboarding with the free content category. It is sent
        // whether or not a subscribe strategy has been set.
        inAppPurchaseAnalytics.sendSubscribeClickEvent(AnalyticManager.FROM.ON_BOARDING, AnalyticManager.ContentCategory.FREE)
    }

    override fun loginClicked() {
        loginStrategy?.execute(fragment)
    }

    override fun privacyClicked() {
        activityLauncher.launchPrivacyPolicy(fragment.requireContext())
    }

    override fun tncClicked() {
        activityLauncher.launchTnc(fragment.requireContext())
    }
}
