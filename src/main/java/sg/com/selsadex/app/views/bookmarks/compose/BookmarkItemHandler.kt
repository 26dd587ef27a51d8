/*
 * Routes two kinds of bookmark-list events through one two-argument callback: kind 0 handles a tap
 * on an article row, and any other kind maps a drag position to a segment index. For the drag,
 * state holds the segment width, data holds the segment list and editMode holds the current index.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputChange
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.bookmark.BookmarkUIState

class BookmarkItemHandler(private val state: Any?, private val data: Any?, private val editMode: MutableState<*>, private val listener: Any?, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Article click: toggles selection in edit mode, otherwise opens the article
            0 -> {
                val idx = p1 as Int
                val item = p2 as ArticleListItem
                if (editMode.value as Boolean) {
                    @Suppress("UNCHECKED_CAST")
                    val set = state as SnapshotStateList<String>
                    // Toggles the item's id, so a tap never adds the same id twice.
                    if (set.contains(item.id)) set.remove(item.id) else set.add(item.id)
                } else {
                    val d = (data as BookmarkUIState.Success).data
                    // idx counts items across all feeds. Only items with articleData open.
                    if (d.flatMap { it.listItems }[idx].articleData != null) {
                        (listener as ArticleFeedClickListeners).rootClicked(idx)
                    }
                }
            }
            // Drag: maps the pointer's x position to an index of equally wide segments
            else -> {
                val change = p1 as PointerInputChange
                // With a width of 100 and 3 segments, x = 250 gives 2, x = -10 truncates to 0, and
                // x = 400 gives 4, which is clamped to 2. data must be non-empty, because coerceIn
                // rejects the range 0 to -1.
                val pos = (change.position.x / (state as MutableIntState).intValue).toInt().coerceIn(0, (data as List<*>).size - 1)
                val ref = editMode as MutableIntState
                // The callback fires only when the pointer crosses into a new segment, not on
                // every move.
                if (ref.intValue != pos) {
                    ref.intValue = pos
                    @Suppress("UNCHECKED_CAST")
                    val cb = listener as (Int) -> Unit
                    cb(ref.intValue)
                }
            }
        }
    }
}
