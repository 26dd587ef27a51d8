package sg.com.selsadex.app.views.bnavigation.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.widgets.BuildSettingItem

/**
 * Composable function to display the settings screen.
 *
 * @param settingItems A list of settings items to be displayed.
 * @param listener A listener for handling setting item events in the settings screen.
 * @param onReaderClickListener A listener for handling reader club-related actions.
 * @param modifier Modifier to be applied to the root composable.
 * @param enableReaderClub A flag to enable or disable the reader club feature.
 * @param gamificationUiState Gamification state passed on to each setting item.
 *
 * @see OnSettingsClickListener
 * @see OnReaderClubListener
 * @see SettingItem
 */
@Composable
fun SettingScreen(
    settingItems: List<SettingItem>?,
    listener: OnSettingsClickListener,
    onReaderClickListener: OnReaderClubListener,
    modifier: Modifier = Modifier,
    enableReaderClub: Boolean = true,
    gamificationUiState: GamificationUiState? = null
) {
    // The surface fills all available space, so it covers the whole screen even when the list is
    // short.
    Surface(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Rows are composed lazily, only as they scroll into view.
        LazyColumn {
            // A null list is treated as empty, so no rows are shown. Each item gets its index and
            // the same listeners and flags.
            itemsIndexed(settingItems.orEmpty()) { index, item ->
                BuildSettingItem(
                    item = item,
                    index = index,
                    listener = listener,
                    enabled = enableReaderClub,
                    readerClubListener = onReaderClickListener,
                    gamificationUiState = gamificationUiState
                )
            }
        }
    }
}
