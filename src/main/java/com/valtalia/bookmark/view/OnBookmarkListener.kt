/*
 * Callback for clicked bookmark data; selection-view toggling defaults to nothing.
 */
package com.valtalia.bookmark.view

import com.valtalia.bookmark.data.BookmarkData

interface OnBookmarkListener {
    fun onBookmarkClicked(item: BookmarkData)

    fun shouldShowBookmarkSelectionView(shouldShow: Boolean) {

    }
}
