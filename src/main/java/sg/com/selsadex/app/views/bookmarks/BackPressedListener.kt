/*
 * Adapts a fragment to the back-press callback by forwarding it to the fragment's host activity,
 * and does nothing while the fragment is detached and has no activity.
 */
package sg.com.selsadex.app.views.bookmarks

import sg.com.selsadex.app.base.BaseFragment

class BackPressedListener(private val fragment: BaseFragment) : OnViewListener {
    override fun backPressed() {
        fragment.activity?.onBackPressed()
    }
}
