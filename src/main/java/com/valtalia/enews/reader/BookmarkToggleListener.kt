/*
 * Handles a click on the PagesFragment bookmark control by saving or deleting a bookmark through
 * BookmarkHelper, then swapping the menu icon to the filled or the add variant so that the icon
 * matches the action just taken.
 */
package com.valtalia.enews.reader

import android.view.View

import androidx.core.content.ContextCompat

import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.enews.activities.archive.BookmarkHelper

/**
 * Mode 0 saves [bookmark], any other mode deletes it; the bookmark menu icon is updated to match.
 */
internal class BookmarkToggleListener(private val fragment: PagesFragment, private val bookmark: BookmarkData, private val mode : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Both branches dereference bookmarkRepository with !!, so a click before the
                // fragment has a repository throws NullPointerException.
                BookmarkHelper.saveBookmarkData(fragment.bookmarkRepository!!, bookmark)
                fragment.mAddBookmarkMenuItem
                        .setIcon(ContextCompat.getDrawable(
                                fragment.requireActivity(),
                                com.valtalia.lib.enews.R.drawable.article_top_filled_bookmark))

            }
            else -> {
                // The stored record is looked up by refId, and that looked-up record is deleted
                // rather than the passed object.
                BookmarkHelper.deleteBookmark(
                        fragment.bookmarkRepository!!,
                        BookmarkHelper.getBookmarkData(fragment.bookmarkRepository!!, bookmark.refId ?: "")
                )
                fragment.mAddBookmarkMenuItem.icon = ContextCompat.getDrawable(
                        fragment.requireActivity(),
                        com.valtalia.lib.enews.R.drawable.article_top_menu_add_bookmark
                )
            }

        }

    }
}
