/*
 * Handles a click on a bookmark control in the page view. Action 0 saves the held bookmark through
 * the activity's bookmark repository, and any other action value deletes the stored bookmark whose
 * ref id matches it.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.view.View;

import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.enews.activities.archive.BookmarkHelper;

public final class BookmarkClickListener2 implements View.OnClickListener {
    public final int action;
    public final PageViewActivity activity;
    public final BookmarkData bookmark;

    public BookmarkClickListener2(PageViewActivity activity, BookmarkData bookmark, int action) {
        this.action = action;
        this.activity = activity;
        this.bookmark = bookmark;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BookmarkHelper.saveBookmarkData(activity.bookmarkRepository, bookmark);
                break;
            default:
                // Delete is given the entry looked up from the repository by ref id, not the held
                // bookmark object itself.
                BookmarkHelper.deleteBookmark(
                        activity.bookmarkRepository,
                        BookmarkHelper.getBookmarkData(activity.bookmarkRepository, bookmark.getRefId())
                );
                break;
        }
    }
}
