/*
 * Wraps the loading view so callers can pass scaffold padding; the default empty PaddingValues
 * adds no inset, so it also works on its own.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ReorderableMenuLoadingContent(padding: PaddingValues = PaddingValues()) {
    ReorderableMenuLoading(
        modifier = Modifier.padding(padding)
    )
}
