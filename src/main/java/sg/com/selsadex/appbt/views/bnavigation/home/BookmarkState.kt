/*
 * Defines the bookmark outcomes a view can receive through changeState, which does nothing unless
 * an implementer overrides it.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

interface BookmarkState {
    sealed class State {
        class LoadedBookmarkData(val bookmarkedList: Map<String, Boolean>) : State()
        class EmptyBookmarkData() : State()
        class UpdateBookmark(val articleId: String, val bookmarkStatus: Boolean): State()
        class Error(val ex: Throwable) : State()
    }

    fun changeState(state: State) {}
}
