package sg.com.selsadex.app.reorderablemenu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.burnoutcrew.reorderable.ItemPosition

class ReorderListViewModel(
    items: List<ItemData>,
    unselectedItems: List<ItemData>,
    val minimumTopItemCount: Int
) : ViewModel() {

    var topList by mutableStateOf(items)
    var bottomList by mutableStateOf(unselectedItems)

    // Whether an item may currently be removed from the top list
    var deleteAllowed by mutableStateOf(true)

    fun addItem(item: ItemData) {
        // A new list is assigned instead of mutating in place, so the state change is seen.
        topList = topList.toMutableList().also {
            it.add(item)
        }
        bottomList = bottomList.toMutableList().also {
            // Removes the first equal item and does nothing if it is absent.
            it.remove(item)
        }
        updateDeleteAllowed()
    }

    /**
     * An index outside the top list gives null, so dragging stays enabled there.
     */
    fun isDogDragEnabled(pos: ItemPosition) = topList.getOrNull(pos.index)?.isLocked != true

    fun moveCat(from: ItemPosition, to: ItemPosition) {
        // The item is removed before it is inserted, so to.index counts positions after the
        // removal.
        topList = topList.toMutableList().apply { add(to.index, removeAt(from.index)) }
    }

    /**
     * Remove it from the top list and add it on the first in the bottom list.
     */
    fun removeItem(item: ItemData): Boolean {
        // Recomputed first because the lists may have changed since the last check. For example,
        // with a minimum of 2, a list of 3 allows removal but a list of 2 returns false unchanged.
        updateDeleteAllowed()
        if (!deleteAllowed) return deleteAllowed
        topList = topList.toMutableList().also {
            it.remove(item)
        }
        bottomList = bottomList.toMutableList().also {
            it.prepend(item)
        }
        return deleteAllowed
    }

    /**
     * Deleting is allowed when the top list is empty or would still hold at least [minimumTopItemCount] items after one is removed.
     */
    private fun updateDeleteAllowed() {
        deleteAllowed = topList.isEmpty() || topList.size - 1 >= minimumTopItemCount
    }

    /**
     * unselectedItems defaults to empty, so the bottom list starts with no items.
     */
    class Factory(
        private val items: List<ItemData>,
        private val unselectedItems: List<ItemData> = emptyList(),
        private val minimumTopItemCount: Int,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ReorderListViewModel(items, unselectedItems, minimumTopItemCount) as T
        }
    }

}
