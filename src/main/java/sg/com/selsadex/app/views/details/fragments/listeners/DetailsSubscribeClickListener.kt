/*
 * Subscribe click listener that overrides the base onClick without calling super. It opens the
 * in-app purchase product list but sends no subscribe-click analytics.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

class DetailsSubscribeClickListener(private val fragment: BaseFragment, private val activityLauncher: ActivityLauncher) : BaseDetailsSubscribeClickListener(fragment, activityLauncher) {

    override fun onClick(view: View) {
        // Does nothing when the fragment has no activity.
        fragment.activity?.let {
            activityLauncher.launchInAppPurchaseProductList(it, 201)
        }
    }
}
