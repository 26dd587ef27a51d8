/*
 * Draws the cover archive drawable as a square icon of the given size. It is labelled with the
 * calendar icon content description and tinted through the theme from the passed top app bar
 * colors.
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

private class RightAlignedCoverArchiveIcon(
    private val colors: EPaperTopAppBarColors,
    private val iconSize: Dp
) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_epaper_cover_archive),
            contentDescription = stringResource(id = R.string.epaper_calendar_icon_content_description),
            modifier = Modifier.size(iconSize),
            tint = EPaperTheme.colors.topAppBarIconTintColor(colors)
        )
    }
}

/**
 * Constructs the wrapper on each call and invokes it immediately, emitting the icon into the
 * caller's composition. No state is kept between calls.
 */
@Composable
internal fun calendarIconContent(colors: EPaperTopAppBarColors, iconSize: Dp) = RightAlignedCoverArchiveIcon(colors, iconSize)()
