/*
 * Builds the account screen as a Compose view from view-model data, a settings state holder and
 * reader-club flags, fetching collaborators lazily from the Koin scope. onCreateView creates the
 * state holder, attaches the view model's action observer and reads the feature flag before
 * composing; onDestroyView disposes the holder.
 */
package sg.com.selsadex.app.views.bnavigation.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import injection.ReaderClubParameters
import org.apache.commons.io.SharedCallback
import org.koin.android.ext.android.getKoinScope
import sg.com.selsadex.app.domains.analytics.ZBReaderClubAnalyticManager
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.app.utils.ComposeManager
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.app.views.bnavigation.account.regional.RegionalSettingsActivity
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.loginmodule.LoginManager

class AccountFragment : BaseAccountFragment() {
    /**
     * Set in onCreateView and disposed in onDestroyView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stateHolder: SettingStateHolder

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; results go to SharedCallback.
     */
    private val regionalSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SharedCallback(this, 9)
    )

    fun launchRegionalSettingsForResult() {
        val intent = Intent(requireContext(), RegionalSettingsActivity::class.java)
        regionalSettingsLauncher.launch(intent)
    }

    /**
     * Each dependency is resolved from the Koin scope on first access and reused; SYNCHRONIZED
     * keeps concurrent first reads to one resolution.
     */
    private val realtimeDbConfigProvider: Lazy<RealtimeDbConfigProvider> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<RealtimeDbConfigProvider>()
        }
    private val loginManager: Lazy<LoginManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<LoginManager>()
    }
    private val zbReaderClubAnalyticManager: Lazy<ZBReaderClubAnalyticManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<ZBReaderClubAnalyticManager>()
        }

    private val inAppNavigationRuleUseCase: Lazy<InAppNavigationRuleUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<InAppNavigationRuleUseCase>()
        }

    private val onReaderCLickListener: Lazy<OnReaderClubListener> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<OnReaderClubListener>(
                parameters = ReaderClubParameters(this, 18)
            )
        }

    private val composeManager: Lazy<ComposeManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ComposeManager>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read once per view creation and passed into composition as a fixed value, so a changed
        // flag shows only after the view is recreated.
        val enableReaderClub = realtimeDbConfigProvider.value.getFeatureEnableConfig(
            "feature-reader-club-enable", true
        )
        stateHolder = SettingStateHolder(requireActivity())
        // Tied to the view lifecycle, so this observer stops with the view and a new one is added
        // on every onCreateView.
        viewModel.observeActionType(viewLifecycleOwner, ComposeSettingStateObserver(
            this,
            ConfigurationClickListenerImpl(this, viewModel), stateHolder
        ))
        // The tutorial is offered only while a context is available.
        context?.let {
            settingNotificationsTutorial.showTutorialDialog(
                it, triggerScreen = TriggerScreen.SETTINGS
            )
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AccountScreenContent(enableReaderClub)
            }
        }
    }

    @Composable
    private fun AccountScreenContent(
        enableReaderClub: Boolean,
    ) {
        // Rebuilt on every recomposition from the view model's current items, themes and
        // gamification data and the profile view model's cached user.
        val settingsState =
            SettingsState(
                items = viewModel.items, sphUser = getProfileVM().cachedSphUser,
                podcastVM = podcastVM, gamificationReward = viewModel.gamification,
                allAppThemesList = viewModel.allAppThemesList,
                viewLifecycleOwner = viewLifecycleOwner, stateHolder = stateHolder,
                listener = onSettingClickListener
            )
        // Reader-club visibility follows the feature flag, isExpiredToShow takes whether the login
        // manager holds signature info, and the trailing lambda opens regional settings.
        AccountScreen(
            state = stateHolder,
            settingState = settingsState,
            readerClubState = ReaderClubState(
                isToShow = enableReaderClub, isExpiredToShow = loginManager.value.hasZBReaderClubSignatureInfo(),
                onReaderClubListener = onReaderCLickListener.value
            ),
            composeManager = composeManager.value
        ) {
            launchRegionalSettingsForResult()
        }
    }

    override fun onDestroyView() {
        stateHolder.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        // Gamification details are refetched and player visibility restored on every resume,
        // before the superclass runs.
        viewModel.getGamificationRewardUserDetails()
        podcastVM.restorePlayerVisibility()
        super.onResume()
    }

    companion object : BaseAccountFragment()
}
