/*
 * Click listener for a subscribe view that sends subscribe-click analytics when its fragment is an
 * ArticleDetailsFragment. It then opens the in-app purchase product list if the fragment still has
 * an activity.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment

open class BaseDetailsSubscribeClickListener(private val fragment: BaseFragment, private val activityLauncher: ActivityLauncher) : View.OnClickListener {

    override fun onClick(view: View) {
        // Other BaseFragment types still navigate, just without the analytics event.
        if (fragment is ArticleDetailsFragment) {
            fragment.sendSubscribeClickAnalytics()
        }

        fragment.activity?.let {
            activityLauncher.launchInAppPurchaseProductList(it, 201)
        }
    }
}
