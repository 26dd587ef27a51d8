/*
 * Handles a tap on the call-to-action of a native custom-format ad in the menu. It opens the
 * in-app purchase product list with the fixed value 203, then sends a subscribe-click analytics
 * event tagged as coming from the menu CTA for free content.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.listeners

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

class CTAMenuClickListener(
    val fragment: BaseFragment,
    private val activityLauncher: ActivityLauncher,
    private val iapAnalyticManager: InAppPurchaseAnalyticsManager
) : CTAAdsClickListener {
    override fun onAdsClick(nativeCustomTemplateAd: NativeCustomFormatAd, clickedItem: String) {
        // Both steps run only while the fragment is attached to an activity; a null activity drops
        // the click with no launch and no event.
        fragment.activity?.let {
            activityLauncher.launchInAppPurchaseProductList(it, 203)
            iapAnalyticManager.sendSubscribeClickEvent(
                AnalyticManager.FROM.MENU_CTA,
                AnalyticManager.ContentCategory.FREE
            )
        }
    }
}
