/*
 * Lays out the e-paper top app bar: a full-width row holding the left icon, a weighted spacer and
 * the right icons, with the title text centred over that row. EPaperTopAppBarActions is the entry
 * point; it packs its arguments into the private EPaperTopAppBarContent holder and invokes it
 * straight away. The holder only forwards the click callbacks to LeftAlignedIcon and
 * RightAlignedIcons and never calls them itself. The title comes from the caller unless
 * uiState.showDownloadsScreen is set, in which case a downloads string resource replaces it.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.common.getStringResource
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.viewmodels.EPaperUIState

/**
 * Holds every input for one composition of the bar, so invoke needs no arguments beyond the row
 * scope.
 */
private class EPaperTopAppBarContent(
    private val uiState: EPaperUIState,
    private val updatedContext: Context,
    private val title: String,
    private val colors: EPaperTopAppBarColors,
    private val textStyle: TextStyle,
    private val iconSize: Dp,
    private val onOnboardingIconClicked: () -> Unit,
    private val onTileViewClicked: () -> Unit,
    private val onDownloadsClicked: () -> Unit,
    private val isTileViewEnabled: Boolean,
    private val isCalendarViewEnabled: Boolean,
    private val onCalendarClicked: () -> Unit,
    private val onSelectAllClicked: () -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Row and Text are both children of this centred Box, so the title is centred across the
        // full width whatever the icons' widths are, and it is drawn on top of the row because it
        // comes after it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LeftAlignedIcon(
                    uiState = uiState,
                    colors = colors,
                    iconSize = iconSize,
                    onOnboardingIconClicked = onOnboardingIconClicked,
                    onTileViewClicked = onTileViewClicked,
                    onDownloadsClicked = onDownloadsClicked
                )
                // The weight is resolved in the Row's own content scope and takes all leftover
                // width, pushing RightAlignedIcons to the trailing edge.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                RightAlignedIcons(
                    uiState = uiState,
                    isTileViewEnabled = isTileViewEnabled,
                    isCalendarViewEnabled = isCalendarViewEnabled,
                    colors = colors,
                    iconSize = iconSize,
                    onCalendarClicked = onCalendarClicked,
                    onTileViewClicked = onTileViewClicked,
                    onDownloadsClicked = onDownloadsClicked,
                    onSelectAllClicked = onSelectAllClicked
                )
            }

            // On the downloads screen the caller's title is ignored.
            val titleText = if (uiState.showDownloadsScreen) {
                // Passes both the composition's current context and the caller-supplied context to
                // getStringResource.
                getStringResource(
                    LocalContext.current,
                    updatedContext,
                    R.string.epaper_screen_toolbar_downloads_text
                )
            } else {
                title
            }
            Text(
                text = titleText,
                color = EPaperTheme.colors.topAppBarTitleColor(colors = colors),
                style = textStyle
            )
        }
    }
}

/**
 * A new holder is built on each call and invoked with this RowScope. The arguments are positional,
 * and five of them share the type () -> Unit, so reordering constructor parameters would silently
 * swap callbacks without a compile error.
 */
@Composable
internal fun RowScope.EPaperTopAppBarActions(
    uiState: EPaperUIState,
    context: Context,
    title: String,
    colors: EPaperTopAppBarColors,
    textStyle: TextStyle,
    iconSize: Dp,
    onOnboardingIconClicked: () -> Unit,
    onTileViewClicked: () -> Unit,
    onDownloadsClicked: () -> Unit,
    isTileViewEnabled: Boolean,
    isCalendarViewEnabled: Boolean,
    onCalendarClicked: () -> Unit,
    onSelectAllClicked: () -> Unit,
) = EPaperTopAppBarContent(
    uiState, context, title, colors, textStyle, iconSize, onOnboardingIconClicked, onTileViewClicked,
    onDownloadsClicked, isTileViewEnabled, isCalendarViewEnabled, onCalendarClicked, onSelectAllClicked,
)(this)
