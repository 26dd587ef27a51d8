/*
 * Sets up the home pager screen on top of the shared base fragment, adding subscribe and
 * reader-club entry points, a feature-flagged reader-club entry, and a notification-permission
 * prompt. Dependencies are injected lazily through Koin. onCreateView lets the base class build
 * rootView first, and every later step uses that view. Subscriber state is refreshed on each
 * resume. The view model is reloaded in three cases: a menu-reorder fragment result that asks for
 * it, a load index sent back with that result, or an OK activity result for request code 205.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import listeners.PlayButtonClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.analytics.ZBReaderClubAnalyticManager
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.appbt.pushnotification.compose.PushNotificationPermissionDialog
import sg.com.selsadex.app.utils.AppPermissionUtil
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.utils.dialog.DialogVisibilityRepository
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseViewPagerHomeFragment
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ZBViewPagerHomeSectionListObserver
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingAnalyticManager
import sg.com.selsadex.appbt.views.reorderablemenu.ReorderableMenuFragment
import sg.com.selsadex.loginmodule.LoginManager

class ViewPagerHomeFragment : BaseViewPagerHomeFragment() {
    private val realtimeDbConfigProvider: RealtimeDbConfigProvider by inject()
    private val webViewUtil: WebViewUtil by inject()
    private val loginManager: LoginManager by inject()
    /**
     * Resolved by the qualifier name with this fragment passed as a Koin parameter, so the
     * listener is built with a reference to this screen.
     */
    private val subscribeClickListener: View.OnClickListener by inject(
        named("ZbHomeSubscribeClickListener"),
        parameters = { parametersOf(this) }
    )
    private val zbReaderClubAnalyticManager: ZBReaderClubAnalyticManager by inject()
    private val onBoardingAnalyticManager by inject<OnBoardingAnalyticManager>()
    private val settingsNotificationUseCase: SettingsNotificationUseCase by inject()
    private val inAppPurchaseAnalyticsManager: InAppPurchaseAnalyticsManager by inject()
    /**
     * Runs after the base listeners are registered, so these two are added on top of whatever the
     * base class wires to rootView.
     */
    override fun registerListeners() {
        super.registerListeners()
        rootView.setSubscribeListener(subscribeClickListener)
        rootView.setReaderClubClickListener(
            PlayButtonClickListener(this, 3))
    }

    override fun registerObservers() {
        // Bound to viewLifecycleOwner, so section updates stop reaching rootView once the
        // fragment's view is destroyed.
        viewModel.observeSectionItems(viewLifecycleOwner, ZBViewPagerHomeSectionListObserver(rootView))
    }

    /**
     * Always reports the click with the HOME source and the FREE content category, whatever the
     * caller's context.
     */
    fun sendSubscribeClickAnalytics() {
        inAppPurchaseAnalyticsManager.sendSubscribeClickEvent(
            AnalyticManager.FROM.HOME,
            AnalyticManager.ContentCategory.FREE
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a subscription change made while this screen was in the
        // background shows up when the user returns.
        rootView.changeUserSubscribeStatus(loginManager.isSubscriber())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base call inflates the layout and sets up rootView; it must come before any rootView
        // access below.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Passes true as the fallback value to the feature-flag lookup for the reader-club entry.
        rootView.showHideReaderClubEntry(
            realtimeDbConfigProvider.getFeatureEnableConfig("feature-reader-club-enable", true)
        )
        // Without the notification permission, ask for it; otherwise show the in-app dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !AppPermissionUtil.hasPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // The callback turns the app's notification setting on and records an opt-in analytics
            // event.
            requestNotificationUseCase.requestNotificationPermission {
                settingsNotificationUseCase.enableNotification(true)
                onBoardingAnalyticManager.sendPushNotificationOption(true)
            }
        } else {
            context?.let {
                val repository = DialogVisibilityRepository(it)

                // collectLatest cancels handling of an older preference value when a newer one
                // arrives, so the Compose content always reflects the latest stored visibility.
                viewLifecycleOwner.lifecycleScope.launch {
                    repository.showDialogFlow.collectLatest { preference ->
                        rootView.getComposeView()?.setContent {
                            // Whichever choice the user makes is saved and logged, then visibility
                            // is stored as false. That new value is emitted through the flow
                            // collected above and hides the dialog.
                            PushNotificationPermissionDialog(
                                preference.show,
                                { boolean ->
                                    settingsNotificationUseCase.enableNotification(boolean)
                                    onBoardingAnalyticManager.sendPushNotificationOption(boolean)
                                    lifecycleScope.launch {
                                        repository.updateDialogVisibility(false)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        // The two bundle keys are checked separately. If the refresh flag is true and an index is
        // also present, load runs twice: once with no argument and once with the index. A missing
        // or blank index is ignored.
        setFragmentResultListener(
            "load_menu"
        ) { _, bundle ->
            val reload = bundle.getBoolean(ReorderableMenuFragment.MenuChangeType.REFRESH.key, false)
            if (reload) {
                viewModel.load()
            }
            val loadMenu =
                bundle.getString(ReorderableMenuFragment.MenuChangeType.LOAD_INDEX.key, "")
            if (loadMenu.isNotBlank()) {
                viewModel.load(loadMenu)
            }
        }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or come from any other request code are ignored.
        if (requestCode == 205 && resultCode == Activity.RESULT_OK) {
            viewModel.load()
        }
    }

}
