/*
 * Mirrors each ButtonActionStates value onto the bookmark button, mapping Disabled, Enabled and
 * Checked to the matching ButtonViewStates constant.
 */
package sg.com.selsadex.app.views.details.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.home.BookmarkUpdateView
import sg.com.selsadex.app.views.details.ButtonActionStates
import sg.com.selsadex.appbt.views.details.ButtonViewStates

internal class FragmentBookmarkButtonObserver(private val rootView: BookmarkUpdateView) :
    Observer<ButtonActionStates> {
    override fun onChanged(state: ButtonActionStates) {
        // Each state is matched with is, so only its type picks the button state and any data it
        // carries is ignored.
        when (state) {
            is ButtonActionStates.Disabled -> {
                rootView.updateBookmarkButton(ButtonViewStates.DISABLED)
            }
            is ButtonActionStates.Enabled -> {
                rootView.updateBookmarkButton(ButtonViewStates.ENABLED)
            }
            is ButtonActionStates.Checked -> {
                rootView.updateBookmarkButton(ButtonViewStates.CHECKED)
            }
        }
    }
}
