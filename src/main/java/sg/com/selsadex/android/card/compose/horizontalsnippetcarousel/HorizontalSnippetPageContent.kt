/*
 * Lays out one pager page as a row of itemsPerRow equal-width slots, slot i showing item i +
 * itemsPerRow × page. Slots past itemCount stay empty yet keep their width, so a short last page
 * lines up with full ones.
 */
package sg.com.selsadex.android.card.compose.horizontalsnippetcarousel

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerScope

class HorizontalSnippetPageContent(
    private val itemsPerRow: Int,
    private val itemCount: Int,
    private val separator: (@Composable () -> Unit)?,
    private val itemContent: @Composable RowScope.(index: Int, page: Int) -> Unit,
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        Row {
            repeat(itemsPerRow) { rowScopeElIndex ->
                Row(modifier = Modifier
                    .weight(1f)
                    .height(IntrinsicSize.Min)) {
                    // With itemsPerRow 3, itemCount 7 and page 2, the indices are 6, 7 and 8, and
                    // only 6 is drawn.
                    val validIndex = rowScopeElIndex + (itemsPerRow * page)
                    if (validIndex < itemCount) {
                        // Weighted so the item takes the slot width left after the separator.
                        Row(modifier = Modifier.weight(1f)) {
                            itemContent(this, validIndex, page)
                        }
                        separator?.invoke()
                    }
                }
            }
        }
    }
}
