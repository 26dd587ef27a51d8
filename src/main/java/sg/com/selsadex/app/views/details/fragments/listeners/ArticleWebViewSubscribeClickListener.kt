/*
 * Subscribe handler that first runs the base analytics step, then opens the in-app purchase
 * product list with the given launcher and the value 201.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import androidx.fragment.app.Fragment
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

class ArticleWebViewSubscribeClickListener(private val activityLauncher: ActivityLauncher) : BaseArticleWebViewSubscribeClickListener() {

    override fun onSubscribeClicked(fragment: Fragment) {
        super.onSubscribeClicked(fragment)
        // Nothing is launched if the fragment is no longer attached to an activity.
        fragment.activity?.let {
            activityLauncher.launchInAppPurchaseProductList(it, 201)
        }
    }
}
