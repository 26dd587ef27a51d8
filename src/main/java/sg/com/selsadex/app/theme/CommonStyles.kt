/*
 * Overridable set of composable text styles, each read through a getter so it resolves against the
 * current theme on every access. Several default to an empty TextStyle with every attribute
 * unspecified.
 */
package sg.com.selsadex.app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import sg.com.selsadex.theme.AppTheme

abstract class CommonStyles {
    /**
     * The 14sp normal-weight copy of labelLarge differs from the top-level keywordPageLabelStyle
     * in Styles.kt, which returns labelLarge unchanged.
     */
    open val keywordPageLabelStyle
        @Composable get() = MaterialTheme.typography.labelLarge.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal)

    open val podcastMyPlaylistPageTitleStyle
        /**
         * A new style is built on each read, using the playlist text color from AppTheme.
         */
        @Composable get() = TextStyle(
            color = AppTheme.colors.common.podcastPlaylistText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        )
    open val podcastMyPlaylistTitleStyle
        @Composable get() = TextStyle()

    open val unSelectedTabTextStyle
        @Composable get() = TextStyle()

    open val selectedTabTextStyle
        @Composable get() = TextStyle()

    open val podcastProgramInfoTitle
        @Composable get() = TextStyle()

    open val podcastProgramInfoDescription
        @Composable get() = TextStyle()
}
