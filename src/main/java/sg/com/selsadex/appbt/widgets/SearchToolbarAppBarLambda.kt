/*
 * Stores a composable that emits a centered, full-width text line and then a CustomAppBar. That
 * bar shows the search toolbar composable as its content, with a close action and a back handler
 * that both do nothing.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import sg.com.selsadex.appbt.R

internal val searchToolbarAppBar: @Composable () -> Unit = {
    Text(
        text = "test composable unit",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    CustomAppBar(
        appBarContent = CustomAppBarContent.ComposableContent(content = searchToolbarContent),
        actionButtons = listOf(
            CustomAppBarActionButton(
                drawableRes = R.drawable.ic_close_keyword_search,
                onClick = noOpSearchActionClick
            )
        ),
        onBackClick = noOpSearchNavigationClick
    )
}
