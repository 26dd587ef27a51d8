/*
 * Gates bookmark adding and deletion; deletion runs the given callback or throws
 * BookmarkException.
 */
package sg.com.selsadex.appbt.views.bookmarks.usecases

import sg.com.selsadex.appbt.domains.BookmarkException

interface CanBookmarkUseCase {

    fun canAddBookmark(): Boolean

    @Throws(BookmarkException::class)
    fun canExecuteBookmarkDeletion(onExecute: () -> Unit)

}
