/*
 * Turns a span function written per item into the index-based form a lazy grid asks for. It looks
 * up the item at the index and calls span in the given scope.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class DragDropGridItemSpan(
    private val span: LazyGridItemSpanScope.(ItemData) -> GridItemSpan,
    private val items: List<ItemData>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
            override fun invoke(
                scope: LazyGridItemSpanScope,
                index: Int
            ): GridItemSpan {
                return span(scope, items[index])
            }
        }
