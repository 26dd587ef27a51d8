/*
 * Collects the view model's bookmark flow into a BookmarkCollector that updates the screen.
 */
package com.valtalia.bookmark.view

internal class BookmarkFragmentInitViewBlock(private val fragment: BookmarkFragment,private val adapter: BookmarkAdapter) {

    suspend fun invoke(){
        fragment.viewModel.bookmarkFlow.collect(BookmarkCollector(fragment, adapter))
    }
}
