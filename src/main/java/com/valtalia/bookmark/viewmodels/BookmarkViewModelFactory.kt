/*
 * Supplies BookmarkViewModel instances to a ViewModelProvider, passing on the stored application
 * and repository. Any other requested class gets an IllegalArgumentException.
 */
package com.valtalia.bookmark.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valtalia.bookmark.repo.BookmarkRepository

class BookmarkViewModelFactory(
    private val mBookmarkRepository: BookmarkRepository,
    val application: Application
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of BookmarkViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(BookmarkViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BookmarkViewModel(application, mBookmarkRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
