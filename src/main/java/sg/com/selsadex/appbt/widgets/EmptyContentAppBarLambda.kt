/*
 * Stores a composable that renders CustomAppBar with empty content and a single settings action
 * whose click handler does nothing.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.runtime.Composable
import sg.com.selsadex.appbt.R

internal val emptyContentAppBar: @Composable () -> Unit = {
    CustomAppBar(
        appBarContent = CustomAppBarContent.EmptyContent,
        actionButtons = listOf(
            CustomAppBarActionButton(
                drawableRes = R.drawable.ic_settings,
                onClick = noOpEmptyContentActionClick
            )
        )
    )
}
