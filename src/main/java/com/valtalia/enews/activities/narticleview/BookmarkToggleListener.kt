/*
 * Handles a click that adds or removes an article bookmark and then swaps the bookmark icon to
 * match. The mode fixed at construction chooses the action. The fragment supplies the repository
 * and the place where the icon is shown, and BookmarkHelper writes in the background.
 */
package com.valtalia.enews.activities.narticleview

import android.view.View
import androidx.core.content.ContextCompat
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.enews.activities.archive.BookmarkHelper
import com.valtalia.lib.enews.R

class BookmarkToggleListener(
    private val fragment: NewArticlePageFragment,
    private val bookmark: BookmarkData, private val mode: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            // 0 adds the bookmark, any other mode removes it
            0 -> {
                // The fragment's repository must be set before any click, or the !! throws.
                BookmarkHelper.saveBookmarkData(fragment.bookmarkRepository!!, bookmark)

                // Under NewArticlePageActivity_ the icon sits on the options menu item, so the
                // menu must be set; any other host shows it on articleTopBar.
                when(fragment.activity) {
                    is NewArticlePageActivity_ -> {
                        fragment.menu!!.findItem(R.id.bookmarkArticle).setIcon(
                            ContextCompat.getDrawable(
                                fragment.requireActivity(),
                                R.drawable.article_top_filled_bookmark
                            )
                        )
                    }

                    else -> {
                        fragment.articleTopBar!!.setBookmarkImage(R.drawable.article_top_filled_bookmark)
                    }
                }
            }
            else -> {
                val bookmarkRepo = fragment.bookmarkRepository!!
                // The stored record is fetched again by refId so the delete uses the repository's
                // own copy, and this throws if none is found.
                val bookmarkData =
                    BookmarkHelper.getBookmarkData(fragment.bookmarkRepository!!, bookmark.refId!!)
                BookmarkHelper.deleteBookmark(bookmarkRepo, bookmarkData)

                // The icon changes at once, before the background delete has finished.
                when(fragment.activity) {
                    is NewArticlePageActivity_ -> {
                        fragment.menu!!.findItem(R.id.bookmarkArticle)
                            .setIcon(
                                ContextCompat.getDrawable(
                                    fragment.requireActivity(),
                                    R.drawable.article_top_menu_add_bookmark
                                )
                            )
                    }

                    else -> {
                        fragment.articleTopBar!!.setBookmarkImage(R.drawable.article_top_menu_add_bookmark)
                    }
                }
            }
        }

    }
}
