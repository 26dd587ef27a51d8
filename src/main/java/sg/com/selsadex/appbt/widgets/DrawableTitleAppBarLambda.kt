package sg.com.selsadex.appbt.widgets

import androidx.compose.runtime.Composable
import sg.com.selsadex.appbt.R

/**
 * Bar with a drawable logo as its title and one settings action that does nothing.
 */
internal val drawableTitleAppBar: @Composable () -> Unit = {
    CustomAppBar(
        content = CustomAppBarContent.DrawableTitle(R.drawable.mysph_media_logo),
        actions = listOf(
            CustomAppBarActionButton(
                icon = R.drawable.ic_settings,
                onClick = noOpDrawableTitleActionClick
            )
        )
    )
}
