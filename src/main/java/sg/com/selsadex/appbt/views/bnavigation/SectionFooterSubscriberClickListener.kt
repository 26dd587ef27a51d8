/*
 * Handles a section footer's subscribe click for its hosting fragment.
 */
package sg.com.selsadex.appbt.views.bnavigation

import sg.com.selsadex.app.base.BaseFragment

interface SectionFooterSubscriberClickListener {
    fun onSubscribeClicked(fragment: BaseFragment)
}
