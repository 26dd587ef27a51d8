/*
 * Supplies Compose text styles as getters on an abstract base, so one set of style values can be
 * shared by subclasses. Every getter is @Composable and builds a new TextStyle on each read, so
 * callers must read them inside composition. Styles that start from MaterialTheme typography or
 * AppTheme colors follow whichever theme is active at that point.
 */
package sg.com.selsadex.appbt.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

abstract class CommonStyles {

    val selectedTabTextStyle: TextStyle
        @Composable get() = TextStyle(
        )

    val unSelectedTabTextStyle: TextStyle
        @Composable get() = TextStyle(
        )

    val podcastProgramInfoTitle: TextStyle
        @Composable get() = TextStyle(
        )

    val podcastProgramInfoDescription: TextStyle
        @Composable get() = TextStyle(
        )
    val podcastMyPlaylistTitleStyle: TextStyle @Composable get() = TextStyle(
    )
    /**
     * Starts from the theme's button typography and overrides only the size (14sp) and weight
     * (normal), so font family and color still come from the theme.
     */
    val keywordPageLabelStyle: TextStyle @Composable get() = MaterialTheme.typography.button.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * The color is read from AppTheme.colors.common during composition, so it changes with the
     * active app theme.
     */
    val podcastMyPlaylistPageTitleStyle: TextStyle @Composable get() = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        color = AppTheme.colors.common.podcastPlaylistText,
        textAlign = TextAlign.Start
    )
}
