/*
 * Callback for a subscribe click on a section footer, given the fragment.
 */
package sg.com.selsadex.app.views.bnavigation

import sg.com.selsadex.app.base.BaseFragment

interface SectionFooterSubscriberClickListener {
    fun onSubscribeClicked(fragment: BaseFragment)
}
