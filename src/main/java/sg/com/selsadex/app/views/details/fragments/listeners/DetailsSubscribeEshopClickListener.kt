/*
 * Opens the subscription web page in a browser, tagged with the paywall UTM type, when the
 * attached view is clicked.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

class DetailsSubscribeEshopClickListener(fragment: BaseFragment, private val activityLauncher: ActivityLauncher) : BaseDetailsSubscribeEshopClickListener(fragment) {

    val fragment: BaseFragment = fragment

    override fun onClick(view: View) {
        // A detached fragment has a null context, so the click is then ignored.
        fragment.context?.let {
            activityLauncher.launchBrowser(it, Utils.subscriptionUrl(UtmType.PAYWALL))
        }
    }
}
