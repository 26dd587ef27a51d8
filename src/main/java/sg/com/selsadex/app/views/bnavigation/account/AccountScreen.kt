package sg.com.selsadex.app.views.bnavigation.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.utils.ComposeManager
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.loginmodule.external.data.UserSession
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.colors.ThemeColors

/**
 * What the account screen lists: the setting rows, the signed-in user, the rewards state, the
 * app's themes and where row clicks go, with the fragment's view owner, podcast player and dialogs.
 */
class SettingsState(
    val items: LiveData<List<SettingItem>>,
    val sphUser: UserSession,
    val podcastVM: PodcastVM,
    val gamificationReward: StateFlow<GamificationUiState>,
    val allAppThemesList: List<ThemeColors.Type>,
    val viewLifecycleOwner: LifecycleOwner,
    val stateHolder: SettingStateHolder,
    val listener: OnSettingsClickListener
)

/**
 * The reader club entry: shown when the remote flag allows it; isExpiredToShow when the user's
 * reader club sign-in is held. Its clicks go to the listener.
 */
class ReaderClubState(
    val isToShow: Boolean,
    val isExpiredToShow: Boolean,
    val onReaderClubListener: OnReaderClubListener
)

/**
 * The account tab: the setting rows as the view model publishes them, with the rewards state.
 * onRegionalSettingsClick is not called: the regional edition row opens its settings through the
 * settings listener, as every row does.
 */
@Composable
fun AccountScreen(
    state: SettingStateHolder,
    settingState: SettingsState,
    readerClubState: ReaderClubState,
    composeManager: ComposeManager,
    onRegionalSettingsClick: () -> Unit
) {
    val items by settingState.items.observeAsState()
    val gamification by settingState.gamificationReward.collectAsState()
    composeManager.SetUp()
    AppTheme {
        SettingScreen(
            settingItems = items,
            listener = settingState.listener,
            onReaderClickListener = readerClubState.onReaderClubListener,
            enableReaderClub = readerClubState.isToShow,
            gamificationUiState = gamification
        )
    }
}
