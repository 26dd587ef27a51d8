/*
 * Draws the close drawable as a square icon of the given size. It carries the top app bar close
 * content description and a tint that the theme resolves from the passed top app bar colors.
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

private class RightAlignedCloseIcon(
    private val colors: EPaperTopAppBarColors,
    private val iconSize: Dp
) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_epaper_top_bar_close),
            contentDescription = stringResource(id = R.string.epaper_top_app_bar_close_content_description),
            modifier = Modifier.size(iconSize),
            tint = EPaperTheme.colors.topAppBarIconTintColor(colors)
        )
    }
}

/**
 * Builds a new wrapper on each call and invokes it at once, so the icon goes straight into the
 * caller's composition and nothing is kept between calls.
 */
@Composable
internal fun rightCalendarIconContent(colors: EPaperTopAppBarColors, iconSize: Dp) = RightAlignedCloseIcon(colors, iconSize)()
