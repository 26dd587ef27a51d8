/*
 * Callback for a click on a bookmark row, with its position.
 */
package com.valtalia.bookmark.view

import com.valtalia.bookmark.data.BookmarkWrapper

interface OnBookMarkClickedListener {
    fun onBookmarkClicked(item: BookmarkWrapper, position: Int)
}
