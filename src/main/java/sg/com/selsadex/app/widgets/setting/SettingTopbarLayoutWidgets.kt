package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.account.GamificationUiState
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.views.bnavigation.account.views.BookmarkEntryView
import sg.com.selsadex.app.views.bnavigation.account.views.CoinsEntryView
import sg.com.selsadex.app.views.bnavigation.account.views.ReaderClubAppEntry
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.theme.AppTheme

/**
 * The row under the account header: the reader club, the redemption mall (when the rewards entry
 * is offered, with its red dot) and the bookmarks.
 */
@Composable
fun SettingsReaderClubAndBookmarkLayout(
    readerClubListener: OnReaderClubListener?,
    settingsClickListener: OnSettingsClickListener?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    redDotShown: Boolean = true,
) {
    Row(modifier = modifier.fillMaxWidth().height(72.dp)) {
        ReaderClubAppEntry(Modifier.weight(1f)) { readerClubListener?.readerClubEntryPointClicked() }
        if (enabled) {
            CoinsEntryView(
                Modifier.weight(1f),
                isRedDotShown = redDotShown,
                onClick = remember(settingsClickListener) { SettingsClickAction(settingsClickListener, 1) })
        }
        BookmarkEntryView(
            Modifier.weight(1f),
            onClick = remember(settingsClickListener) { SettingsClickAction(settingsClickListener, 2) })
    }
}

/** The signed-in user's name, with the loyalty coins when the rewards entry is offered. */
@Composable
fun TopBarLayoutRegisteredUser(
    layoutTitle: String,
    modifier: Modifier = Modifier,
    state: GamificationUiState? = null,
    listener: OnSettingsClickListener? = null,
) {
    Row(modifier = modifier.padding(20.dp, 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = layoutTitle,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.zaobao.textPrimary,
            style = AppTheme.typography.header1,
        )
        if (state?.isEnabled == true) {
            SettingGamificationCoin(
                coin = state.user?.coins ?: 0,
                onClick = remember(listener) { SettingsClickAction(listener, 0) })
        }
    }
}

/** The subscriber's header: the same name and coins over the subscriber background. */
@Composable
fun TopBarLayoutSubscribers(
    text: String,
    modifier: Modifier = Modifier,
    state: GamificationUiState? = null,
    listener: OnSettingsClickListener? = null,
) {
    TopBarLayoutRegisteredUser(text, modifier, state, listener)
}

/** A registered user's invitation to subscribe. */
@Composable
fun RegisteredUserTopBarSubscribe(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZbButton(
        modifier = modifier.fillMaxWidth().padding(20.dp, 12.dp),
        size = ZbButton.Size.MEDIUM,
        hierarchy = ZbButton.Hierarchy.PRIMARY,
        text = stringResource(R.string.setting_top_layout_subscribe),
        onClick = onClick
    )
}
