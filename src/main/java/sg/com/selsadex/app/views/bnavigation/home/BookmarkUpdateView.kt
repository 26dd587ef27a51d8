/*
 * Adds bookmark-press and button-update hooks to the bookmark state callback; every method,
 * including the inherited one, has an empty default body.
 */
package sg.com.selsadex.app.views.bnavigation.home

import sg.com.selsadex.appbt.views.details.ButtonViewStates
import sg.com.selsadex.app.views.details.listeners.BookmarkClickListener

interface BookmarkUpdateView : BookmarkState {
    fun onBookmarkPressed(listener: BookmarkClickListener) {}
    fun updateBookmarkButton(states: ButtonViewStates) {}
}
