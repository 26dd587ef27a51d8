/*
 * Click listener for a details-screen subscribe button that sends subscribe analytics for
 * ArticleDetailsFragment hosts, then opens the in-app purchase product list.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment

open class BaseDetailsSubscribeClickListener(
    private val fragment: BaseFragment,
    private val activityLauncher: ActivityLauncher
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment is ArticleDetailsFragment) {
            fragment.sendSubscribeClickAnalytics()
        }
        // Runs after the analytics step, and is skipped when the fragment has no activity.
        fragment.activity?.let { activityLauncher.launchInAppPurchaseProductList(it, 201) }
    }
}
