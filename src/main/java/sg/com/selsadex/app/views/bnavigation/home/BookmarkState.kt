/*
 * Defines the states a bookmark-aware view receives through changeState: loaded, updated, empty or
 * failed bookmark data.
 */
package sg.com.selsadex.app.views.bnavigation.home

interface BookmarkState {
    fun changeState(state: State) {}
    sealed class State {
        class LoadedBookmarkData(val bookmarkedList: MutableMap<String, Boolean?>) : State()

        class UpdateBookmark(val articleId: String, val bookmarkStatus: Boolean) : State()
        class EmptyBookmarkData : State()
        class Error(val ex: Throwable) : State()

    }

}
