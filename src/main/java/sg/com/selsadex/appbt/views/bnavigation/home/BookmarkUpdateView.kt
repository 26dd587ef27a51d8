/*
 * Extends the bookmark state contract with a bookmark-click listener hook and a button-state
 * update, both empty unless overridden.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import sg.com.selsadex.appbt.views.details.ButtonViewStates
import sg.com.selsadex.app.views.details.listeners.BookmarkClickListener

interface BookmarkUpdateView : BookmarkState {
    fun onBookmarkPressed(listener: BookmarkClickListener) { }
    fun updateBookmarkButton(states: ButtonViewStates) {}
}
