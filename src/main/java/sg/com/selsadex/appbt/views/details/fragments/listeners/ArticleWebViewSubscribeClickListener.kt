/*
 * Handles subscribe clicks from the article web view by running the base analytics step, then
 * launching the in-app purchase product list when the fragment still has an activity.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import androidx.fragment.app.Fragment
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class ArticleWebViewSubscribeClickListener(private val activityLauncher: ActivityLauncher) :
    BaseArticleWebViewSubscribeClickListener() {

    override fun onSubscribeClicked(fragment: Fragment) {
        super.onSubscribeClicked(fragment)
        // A detached fragment has no activity, so the launch is skipped while the analytics has
        // already been sent.
        fragment.activity?.let {
            activityLauncher.launchInAppPurchaseProductList(
                it,
                201
            )
        }
    }
}
