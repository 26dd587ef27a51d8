/*
 * Supplies lazy list content as a function object: when invoked with a LazyListScope, it adds one
 * indexed item per list element and renders each through shortVideoPagerItemContent, passing the
 * same spacing, enabled flag, content lambdas and shared selected-index state to every item.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState

class LazyRowItemsBuilder(
    private val items: List<*>,
    private val spacing: Float,
    private val enabled: Boolean,
    private val firstContent: Function3<*, *, *, *>,
    private val secondContent: Function3<*, *, *, *>,
    private val thirdContent: Function3<*, *, *, *>,
    private val itemContent: Function4<*, *, *, *, *>,
    private val selectedIndex: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key is given, so each item is identified by its position in the list.
        scope.itemsIndexed(items) { index, item ->
            shortVideoPagerItemContent(
                index,
                item,
                spacing,
                enabled,
                firstContent,
                secondContent,
                thirdContent,
                itemContent,
                selectedIndex
            )
        }
    }
}
