/*
 * Sends section footer subscribe clicks to HomeFragment.onSubscribeClicked; fragments of any other
 * type are ignored.
 */
package sg.com.selsadex.app.views.bnavigation

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.home.HomeFragment

class SectionFooterSubscriberClickImpl : SectionFooterSubscriberClickListener {

    override fun onSubscribeClicked(fragment: BaseFragment) {
        (fragment as? HomeFragment)?.onSubscribeClicked()
    }
}
