/*
 * Adapts a ReorderableState to a two-argument function whose behavior is fixed by kind: kind 0
 * handles a drag event, and any other kind compares two item lists.
 */
package sg.com.selsadex.app.reorderablemenu.reorderable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import org.burnoutcrew.reorderable.ReorderableState

class ReorderableFunction2<T>(
    private val state: ReorderableState<T>,
    private val kind: Int
) : Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // Consumes the change so other pointer handlers skip it, then forwards the offset
                // truncated toward zero, e.g. (3.7, -2.5) becomes (3, -2).
                change.consume()
                state.onDrag(offset.x.toInt(), offset.y.toInt())
                Unit
            }
            else -> {
                val from = p1 as List<T>
                val to = p2 as List<T>
                val firstPrevKey = from.firstOrNull()?.let { state.getItemIndex(it) }
                val firstCurrentKey = to.firstOrNull()?.let { state.getItemIndex(it) }
                // True only when the lists have equal size and their first items map to the same
                // index; two empty lists give null == null, so true.
                firstPrevKey == firstCurrentKey && from.size == to.size
            }
        }
    }
}
