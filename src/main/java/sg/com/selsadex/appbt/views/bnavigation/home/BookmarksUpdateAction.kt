/*
 * Lists bookmark add and remove outcomes keyed by article id, a failure carrying its Throwable,
 * and Default as a data-less singleton.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

sealed class BookmarksUpdateAction  {
    class AddBookmark(val articleId: String): BookmarksUpdateAction()
    class RemoveBookmark(val articleId: String): BookmarksUpdateAction()
    class BookmarksError(val ex: Throwable): BookmarksUpdateAction()
    object Default: BookmarksUpdateAction()
}
