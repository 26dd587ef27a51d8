/*
 * Forwards back presses to the fragment's activity, or does nothing if it has none.
 */
package sg.com.selsadex.appbt.views.bookmarks

import sg.com.selsadex.app.base.BaseFragment

//Back press action
class BackPressedListener(private val fragment: BaseFragment) : OnViewListener {
    override fun backPressed() {
        fragment.activity?.onBackPressed()
    }
}
