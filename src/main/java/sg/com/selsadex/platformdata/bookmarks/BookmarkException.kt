/*
 * Bookmark failure; message defaults to empty, type to OTHER.
 */
package sg.com.selsadex.platformdata.bookmarks

class BookmarkException(
    message: String? = "",
    val type: BookmarkExceptionType = BookmarkExceptionType.OTHER
) : Exception(message)
