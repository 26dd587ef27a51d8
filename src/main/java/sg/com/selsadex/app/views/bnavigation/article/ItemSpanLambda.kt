package sg.com.selsadex.app.views.bnavigation.article

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Maps an index to the grid span of the item at that index.
 */
internal class ItemSpanLambda(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>
) : LazyGridItemSpanScope.(Int) -> GridItemSpan {
    /**
     * The grid's span scope is passed through so the per-item lambda can read line spans. The
     * position must be within items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, pos: Int): GridItemSpan {
        return span.invoke(scope, items[pos])
    }
}
