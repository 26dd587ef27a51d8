package sg.com.selsadex.appbt.views.bnavigation

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.home.HomeFragment

/**
 * Forwards subscribe clicks to the [HomeFragment], if the fragment is one.
 */
class SectionFooterSubscriberClickImpl : SectionFooterSubscriberClickListener {

    /**
     * For any other fragment type, the click does nothing.
     */
    override fun onSubscribeClicked(fragment: BaseFragment) {
        (fragment as? HomeFragment)?.onSubscribeClicked()
    }

}
