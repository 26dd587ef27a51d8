/*
 * Handles a subscribe click by sending analytics when the host is the view-pager home fragment,
 * then opening the in-app purchase product list.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.home.ViewPagerHomeFragment

class ZBSubscribeClickListener(private val fragment: BaseFragment, private val activityLauncher: ActivityLauncher) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment is ViewPagerHomeFragment) {
            fragment.sendSubscribeClickAnalytics()
        }

        // If the fragment has no activity, for example when it is detached, nothing is launched,
        // but the analytics call above has still run.
        fragment.activity?.let {
            activityLauncher.launchInAppPurchaseProductList(it, 205)
        }
    }
}
