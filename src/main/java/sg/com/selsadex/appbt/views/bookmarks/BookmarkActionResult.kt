/*
 * Outcomes of a bookmark change: added, removed, failed, or login needed.
 */
package sg.com.selsadex.appbt.views.bookmarks

enum class BookmarkActionResult {
    ADDED,
    REMOVED,
    FAILED,
    LOGIN_REQUIRED
}
