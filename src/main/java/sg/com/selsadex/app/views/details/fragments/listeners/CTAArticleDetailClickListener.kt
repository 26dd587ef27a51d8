/*
 * Ad call-to-action handler that treats a click on a native custom-format ad as a subscribe click.
 * It logs subscribe analytics for an article details fragment and opens the in-app purchase
 * product list.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

class CTAArticleDetailClickListener(private val fragment: BaseFragment, private val activityLauncher: ActivityLauncher) : CTAAdsClickListener {
    override fun onAdsClick(nativeCustomFormatAd: NativeCustomFormatAd, clickedItem: String) {
        if (fragment is ArticleDetailsFragment) {
            fragment.sendSubscribeClickAnalytics()
        }

        // Requires an attached fragment; a detached ArticleDetailsFragment still sends the
        // analytics event but launches nothing.
        fragment.activity?.let {
            activityLauncher.launchInAppPurchaseProductList(it, 201)
        }
    }
}
