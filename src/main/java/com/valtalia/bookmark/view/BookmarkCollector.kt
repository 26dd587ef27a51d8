/*
 * Shows the empty state or the bookmark list each time the flow emits a list. Lists of zero or one
 * wrapper hide the list and show the empty text and icon. Larger lists are shown, make the menu
 * item visible and go to the adapter.
 */
package com.valtalia.bookmark.view

import android.view.View
import com.valtalia.bookmark.data.BookmarkWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkCollector(private val fragment: BookmarkFragment, private val adapter: BookmarkAdapter): FlowCollector<Any?> {
    override suspend fun emit(value: Any?){
        @Suppress("UNCHECKED_CAST")
        val items = value as List<BookmarkWrapper>

        // If there is at most one item, show empty view
        if (items.size <= 1) {
            fragment.binding.rvBookmark.visibility = View.INVISIBLE
            // Emissions are handled one at a time, so this 100 ms pause also holds back the next
            // list until the empty views are shown.
            delay(100)
            fragment.binding.tvEmptyText.visibility = View.VISIBLE
            fragment.binding.ivBookmark.visibility = View.VISIBLE
        } else {
            fragment.binding.tvEmptyText.visibility = View.GONE
            fragment.binding.ivBookmark.visibility = View.GONE
            fragment.binding.rvBookmark.visibility = View.VISIBLE
            fragment.menuItem?.isVisible = true
            // Only lists of two or more wrappers reach the adapter, so a one-item emission leaves
            // the adapter's previous contents in place.
            adapter.submitList(items)
        }
    }

}
