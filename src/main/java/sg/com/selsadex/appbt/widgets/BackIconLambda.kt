/*
 * Stores a composable that draws the left-arrow drawable as an Icon, using the back string as its
 * content description.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

/**
 * The tint comes from the theme's top-bar on-surface color, so it follows the active theme.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.back),
        tint = AppTheme.colors.topBarOnSurfaceColor
    )
}
