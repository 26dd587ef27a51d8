/*
 * Holds the bookmark list shown by the UI. On construction it builds a repository and starts
 * copying the repository's bookmark flow into a state flow. Inserts, single deletes and multi-item
 * deletes are passed to the repository on coroutines. The selection map collects the wrappers
 * picked in selection mode and is emptied when they are deleted.
 */
package com.valtalia.bookmark.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.valtalia.bookmark.BookmarkSelectionType
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.data.BookmarkWrapper
import com.valtalia.bookmark.repo.BookmarkRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BookmarkViewModel(
    application: Application,
    var mBookmarkRepository: BookmarkRepository
) : AndroidViewModel(application) {
    val _bookmarkFlow: MutableStateFlow<List<BookmarkWrapper>> =
        MutableStateFlow(emptyList())
    val bookmarkFlow: StateFlow<List<BookmarkWrapper>> = _bookmarkFlow
    var mSelectionType = BookmarkSelectionType.VIEW
    var isSelectAllClicked = false
    /**
     * Keyed by Int. Each value's data must be a BookmarkData, because deleteSelectedBookmark casts
     * it.
     */
    var mSelectionMap = HashMap<Int, BookmarkWrapper>()

    init {
        // Replaces the repository passed to the constructor, so every later call uses this
        // instance.
        mBookmarkRepository = BookmarkRepository(application.applicationContext)
        loadAllBookmark()
    }

    fun insertBookmark(data: BookmarkData) {
        viewModelScope.launch {
            mBookmarkRepository?.insertBookmarkData(data)
        }
    }

    fun loadAllBookmark() {
        viewModelScope.launch(Dispatchers.Default) {
            mBookmarkRepository?.getNewBookmarkListOrderByPublicationName()

            // Re-emits each list from the repository into _bookmarkFlow. collect keeps this
            // coroutine running until that flow completes or viewModelScope is cancelled.
            mBookmarkRepository.bookmarkFlow.collect { _bookmarkFlow.emit(it) }
        }
    }

    fun deleteBookmark(data: BookmarkData) {
        viewModelScope.launch(Dispatchers.IO) {
            mBookmarkRepository?.deleteBookmarkData(data)
        }
    }

    fun deleteSelectedBookmark() {
        viewModelScope.launch {
            val listToDelete = ArrayList<BookmarkData>()
            mSelectionMap.entries.iterator().forEach {
                listToDelete.add(it.value.data as BookmarkData)
            }
            // Clearing before the delete is fine because the values were already copied into
            // listToDelete.
            mSelectionMap.clear()
            mBookmarkRepository?.deleteMultipleBookmark(listToDelete)
        }
    }

    fun getRealBookmarkDataSize(): Int {
        val unfiltedItems = bookmarkFlow.value
        var realData = 0
        for (unfiltedItem in unfiltedItems) {
            // Counts only entries whose two flags are both exactly false. For example, one header
            // plus two plain items gives 2.
            if (unfiltedItem.shouldShowPubName == false && unfiltedItem.isHeader == false) {
                realData += 1
            }
        }
        return realData
    }
}
