/*
 * Holds two lists of menu items as Compose state, a top list of chosen items and a bottom list of
 * unselected ones, and moves entries between them. Each change builds a new list and reassigns the
 * property, so observers get a new value rather than an in-place mutation. removeItem moves an
 * item down only while the top list would keep at least minimumTopItemCount entries. addItem moves
 * an item up and refreshes deleteAllowed. isDogDragEnabled blocks dragging of locked items, and
 * moveCat reorders the top list.
 */
package sg.com.selsadex.reorderablemenu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.burnoutcrew.reorderable.ItemPosition

class ReorderListViewModel(
    items: List<ItemData>,
    unselectedItems: List<ItemData>,
    val minimumTopItemCount: Int,
) : ViewModel() {
    var topList: List<ItemData> by mutableStateOf(items)
    var bottomList: List<ItemData> by mutableStateOf(unselectedItems)

    var deleteAllowed: Boolean by mutableStateOf(true)

    /**
     * Returns false only for a locked item; an index past the end of topList yields null, so
     * dragging counts as enabled there.
     */
    fun isDogDragEnabled(pos: ItemPosition): Boolean {
        return topList.getOrNull(pos.index)?.isLocked != true
    }

    /**
     * to.index is applied after the removal, so it indexes the shortened list; out-of-range
     * indexes throw.
     */
    fun moveCat(from: ItemPosition, to: ItemPosition) {
        val toList = topList.toMutableList()
        toList.add(to.index, toList.removeAt(from.index))
        topList = toList
    }

    fun removeItem(item: ItemData): Boolean {
        // Recomputed first because deleteAllowed may be stale. Example: minimum 2 with 3 top items
        // gives 2 >= 2, allowed; with 2 items, 1 >= 2 is false and nothing moves.
        updateDeleteAllowed()
        if (!deleteAllowed) {
            return false
        }

        topList = topList.toMutableList().apply {
            remove(item)
        }

        bottomList = bottomList.toMutableList().apply {
            prepend(item)
        }

        return true
    }

    fun updateDeleteAllowed() {
        deleteAllowed = topList.isEmpty() || topList.size - 1 >= minimumTopItemCount
    }

    /**
     * Adds the item even if it was not in bottomList, and removal there is a no-op in that case.
     */
    fun addItem(item: ItemData) {
        topList = topList.toMutableList().apply{
            add(item)
        }
        bottomList = bottomList.toMutableList().apply {
            remove(item)
        }
        updateDeleteAllowed()
    }

    /**
     * Passes its arguments straight into the view model for any requested class; the cast is
     * unchecked.
     */
    class Factory(private val items: List<ItemData>, private val unselectedItems: List<ItemData> = emptyList(), private val minimumTopItemCount: Int) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReorderListViewModel(items, unselectedItems, minimumTopItemCount) as T
        }
    }
}
