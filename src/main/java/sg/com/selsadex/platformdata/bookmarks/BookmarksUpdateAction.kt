/*
 * Results of changing bookmarks: the article id added or removed, an error, or a Default state
 * carrying no data.
 */
package sg.com.selsadex.platformdata.bookmarks

sealed class BookmarksUpdateAction {

    class AddBookmark(val articleId: String) : BookmarksUpdateAction()

    class RemoveBookmark(val articleId: String) : BookmarksUpdateAction()

    class BookmarksError(val ex: Throwable) : BookmarksUpdateAction()

    object Default : BookmarksUpdateAction()
}
