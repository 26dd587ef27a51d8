/*
 * Builds the reorderable list's callbacks: an edit-mode handler that reports both lists when
 * editing ends, and a lazy-list builder that emits one row per top-list item plus one trailing
 * item.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import sg.com.selsadex.app.views.bnavigation.article.ArticleListComposables
import sg.com.selsadex.app.views.bnavigation.play.playlist.components.ComponentLambda

/**
 * onEditModeChange fires on every toggle, after any reorder report; with notifyOnExit false,
 * onReorder is never called, and either callback may be null.
 */
fun ReorderListCallbacks(
    notifyOnExit: Boolean,
    onReorder: ((topList: List<ItemData>, bottomList: List<ItemData>) -> Unit)?,
    viewModel: ReorderListViewModel,
    onEditModeChange: ((Boolean) -> Unit)?,
): (Boolean) -> Unit = { editing: Boolean ->
    // Leaving edit mode reports the final order of both lists
    if (!editing && notifyOnExit) {
        onReorder?.invoke(viewModel.topList, viewModel.bottomList)
    }
    onEditModeChange?.invoke(editing)
}

/**
 * bottomList and onReorder reach only the row builder; the trailing item is built from topList
 * alone.
 */
fun ReorderListCallbacks(
    topList: List<ItemData>,
    bottomList: List<ItemData>,
    editMode: Boolean,
    onReorder: ((List<ItemData>, List<ItemData>) -> Unit)?,
): LazyListScope.() -> Unit = {
    itemsIndexed(
        items = topList,
        key = ComponentLambda(3),
        itemContent = ItemsIndexedItem(topList, bottomList, editMode, onReorder),
    )
    item(content = ArticleListComposables(topList, 3))
}
