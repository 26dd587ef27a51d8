/*
 * Stores a composable that renders CustomAppBar with a long, fixed text title and a single
 * settings action whose click handler does nothing.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.runtime.Composable
import sg.com.selsadex.appbt.R

internal val textTitleAppBar: @Composable () -> Unit = {
    CustomAppBar(
        appBarContent = CustomAppBarContent.TextTitle("Test To Show A Very Long Title"),
        actionButtons = listOf(
            // Example action with an icon
            CustomAppBarActionButton(
                drawableRes = R.drawable.ic_settings,
                onClick = noOpTextTitleActionClick
            )
        )
    )
}
