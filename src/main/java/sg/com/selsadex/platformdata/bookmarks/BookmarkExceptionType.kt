package sg.com.selsadex.platformdata.bookmarks

/**
 * Why a bookmark action failed: the bookmark limit was reached, the user must sign in, or else.
 */
enum class BookmarkExceptionType {
    LIMIT_ERROR,
    LOGIN_REQUIRED,
    OTHER
}
