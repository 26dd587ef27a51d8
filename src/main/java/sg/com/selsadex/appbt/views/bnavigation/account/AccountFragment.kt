/*
 * Builds the account settings screen as a Compose view fed by the view model's setting items.
 * Creating the view reads the reader-club flag from the realtime database config provider, creates
 * a state holder, and registers an action-type observer tied to the view lifecycle. It may also
 * show the notifications tutorial. The state holder is disposed when the view is destroyed, and
 * resuming restores podcast player visibility.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.appbt.domains.analytics.ZBReaderClubAnalyticManager
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.utils.ComposeManager
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.loginmodule.LoginManager

class AccountFragment : BaseAccountFragment() {

    private val realtimeDbConfigProvider: RealtimeDbConfigProvider by inject()
    private val loginManager: LoginManager by inject()
    private val zbReaderClubAnalyticManager: ZBReaderClubAnalyticManager by inject()
    private val webViewUtil: WebViewUtil by inject()
    private val composeManager: ComposeManager by inject()
    /**
     * Koin's lazy injection resolves this listener on first use, during composition, with the
     * fragment and three injected services as its parameters.
     */
    private val onReaderClubListener: OnReaderClubListener by inject {
        parametersOf(
            this@AccountFragment,
            zbReaderClubAnalyticManager,
            loginManager,
            webViewUtil
        )
    }
    /**
     * Assigned in onCreateView and disposed in onDestroyView, so touching it before the view
     * exists throws.
     */
    private lateinit var stateHolder: SettingStateHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flag is read once per view creation, so a changed value takes effect only when the
        // view is recreated.
        val isReaderClubEnabled = realtimeDbConfigProvider.getFeatureEnableConfig(
            "feature-reader-club-enable",
            true
        )
        stateHolder = SettingStateHolder(requireActivity())
        val settingItemClickCallBack = ConfigurationClickListenerImpl(this, viewModel)
        // Scoped to viewLifecycleOwner, so the observer stops with the view and is registered
        // again each time the view is created.
        viewModel.observeActionType(
            viewLifecycleOwner,
            ComposeSettingStateObserver(
                this,
                settingItemClickCallBack,
                stateHolder
            )
        )

        // Skips the tutorial when the fragment has no context.
        context?.let {
            settingNotificationsTutorial.showTutorialDialog(
                it,
                triggerScreen = TriggerScreen.SETTINGS
            )
        }
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // Holds null until the LiveData emits, so SettingScreen can receive null items.
            val items = viewModel.settingItems.observeAsState()
            composeManager.SetUp()
            AppTheme {
                SettingScreen(
                    items.value,
                    onSettingClickListener,
                    onReaderClubListener,
                    enableReaderClub = isReaderClubEnabled
                )
            }
        }
        return composeView
    }

    override fun onDestroyView() {
        // Runs before the base teardown so the holder is released while the fragment is still
        // intact.
        stateHolder.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        podcastVM.restorePlayerVisibility()
        super.onResume()
    }

    companion object : BaseAccountFragment()

}
