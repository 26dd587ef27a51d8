/*
 * Eshop subscribe listener that replaces the base click behaviour with opening the paywall
 * subscription URL in a browser. The launcher is kept in this class because the base takes only
 * the fragment.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import android.view.View
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class DetailsSubscribeEshopClickListener(
    fragment: BaseFragment,
    activityLauncher: ActivityLauncher
) :
    BaseDetailsSubscribeEshopClickListener(fragment) {

    private val fragment: BaseFragment
    private val activityLauncher: ActivityLauncher

    init {
        this.fragment = fragment
        this.activityLauncher = activityLauncher
    }

    /**
     * No super call, so the base class's subscribe analytics is not sent. The URL is built and
     * opened only when the fragment has a context.
     */
    override fun onClick(view: View) {
        fragment.context?.let {
            val url = Utils.subscriptionUrl(UtmType.PAYWALL)
            activityLauncher.launchBrowser(it, url)
        }
    }
}
