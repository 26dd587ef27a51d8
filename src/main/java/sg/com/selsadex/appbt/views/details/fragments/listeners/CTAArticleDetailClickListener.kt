/*
 * Handles a click on a native custom-format ad call to action. It sends subscribe analytics when
 * the held fragment is an ArticleDetailsFragment, then opens the in-app purchase product list
 * through the launcher. The fragment is kept from the constructor, and the launch needs that
 * fragment to still have an activity.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

class CTAArticleDetailClickListener(
    fragment: BaseFragment,
    private val activityLauncher: ActivityLauncher
) : CTAAdsClickListener {

    private val fragment: BaseFragment

    init {
        this.fragment = fragment
    }

    override fun onAdsClick(nativeCustomTemplateAd: NativeCustomFormatAd, clickedItem: String) {
        if (fragment is ArticleDetailsFragment) {
            fragment.sendSubscribeClickAnalytics()
        }
        // Skipped without an activity, though the analytics above still runs.
        fragment.activity?.let {
            activityLauncher.launchInAppPurchaseProductList(
                it,
                201
            )
        }
    }
}
