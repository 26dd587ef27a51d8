/*
 * Details subscribe listener whose click opens the in-app purchase product list. It keeps its own
 * copies of the constructor arguments for that.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class DetailsSubscribeClickListener(fragment: BaseFragment, activityLauncher: ActivityLauncher) :
    BaseDetailsSubscribeClickListener(fragment, activityLauncher) {

    private val fragment: BaseFragment
    private val activityLauncher: ActivityLauncher

    init {
        this.fragment = fragment
        this.activityLauncher = activityLauncher
    }

    /**
     * No super call, so the base class's subscribe analytics is not sent here. Nothing happens if
     * the fragment has no activity.
     */
    override fun onClick(view: View) {
        fragment.activity?.let { activityLauncher.launchInAppPurchaseProductList(it, 201) }

    }

}
