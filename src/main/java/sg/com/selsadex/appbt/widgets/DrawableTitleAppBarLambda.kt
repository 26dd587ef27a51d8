/*
 * Stores a composable that renders CustomAppBar with a drawable logo as its title and a single
 * settings action whose click does nothing.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.runtime.Composable
import sg.com.selsadex.appbt.R

internal val drawableTitleAppBar: @Composable () -> Unit = {
    CustomAppBar(
        appBarContent = CustomAppBarContent.DrawableTitle(R.drawable.mysph_media_logo),
        actionButtons = listOf(
            CustomAppBarActionButton(
                drawableRes = R.drawable.ic_settings,
                onClick = noOpDrawableTitleActionClick
            )
        )
    )
}
