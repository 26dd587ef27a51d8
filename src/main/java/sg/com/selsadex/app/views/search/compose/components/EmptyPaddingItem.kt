/*
 * Supplies a default lazy-list item body that draws nothing but an empty Box with 32 dp of bottom
 * padding, which leaves blank space wherever the item is placed.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

sealed interface EmptyPaddingItem {
    @Composable
    fun LazyItemScope.Content() {
        Box(modifier = Modifier.fillMaxSize().padding(bottom = 32.dp))
    }
}
