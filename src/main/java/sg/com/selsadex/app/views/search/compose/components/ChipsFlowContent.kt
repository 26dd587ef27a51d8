/*
 * Renders one SearchChipItem per string in items inside a flow row, in list order, and each chip's
 * click reports its own text to onChipClick.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

sealed class ChipsFlowContent(
    private val items: List<String>,
    private val onChipClick: (String) -> Unit
) {
    @Composable
    fun FlowRowScope.Content() {
        items.forEach { text ->
            SearchChipItem(text = text, onClick = { onChipClick(text) },)
        }
    }
}
