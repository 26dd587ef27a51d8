package com.valtalia.bookmark;

import android.content.Context;

import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.bookmark.repo.BookmarkRepository;

/**
 * Bookmark test class
 */
public class BookmarkTest {
    public final BookmarkRepository repository;

    /**
     * Each instance builds its own BookmarkRepository from the given context, and both methods
     * hand their argument to it unchanged.
     */
    public BookmarkTest(Context context) {
        repository = new BookmarkRepository(context);
    }

    /**
     * Delete a bookmark
     *
     * @param bookmarkData {@link BookmarkData}
     */
    public void deleteBookmark(BookmarkData bookmarkData) {
        repository.deleteBookmarkData(bookmarkData);
    }

    /**
     * Insert a bookmark
     * @param bookmarkData {@link BookmarkData}
     */
    public void insertBookmark(BookmarkData bookmarkData) {
        repository.insertBookmarkData(bookmarkData);
    }

}
