/*
 * Draws a selection toggle icon for the top app bar whose drawable follows the UI state. When
 * selectAllIssues is true it shows the select-none image, and otherwise the select-all image. Size
 * and theme-resolved tint work as for the other top bar icons.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.viewmodels.EPaperUIState

private class RightAlignedSelectAllIcon(
    private val uiState: EPaperUIState,
    private val colors: EPaperTopAppBarColors,
    private val iconSize: Dp
) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                id = if (uiState.selectAllIssues) R.drawable.ic_epaper_select_none
                else R.drawable.ic_epaper_select_all
            ),
            contentDescription = stringResource(id = R.string.epaper_delete_button_content_description),
            modifier = Modifier.size(iconSize),
            tint = EPaperTheme.colors.topAppBarIconTintColor(colors)
        )
    }
}

/**
 * Wraps the state, colors and size in a new instance on each call and invokes it immediately.
 */
@Composable
internal fun selectAllIconContent(uiState: EPaperUIState, colors: EPaperTopAppBarColors, iconSize: Dp) =
    RightAlignedSelectAllIcon(uiState, colors, iconSize)()
