/*
 * Carries a message, empty by default, and a BookmarkExceptionType defaulting to OTHER.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkExceptionType

class BookmarkException(
    message: String? = "",
    val type: BookmarkExceptionType = BookmarkExceptionType.OTHER
) : Exception(message)
