/*
 * Handles a click on a custom native ad in the menu. It opens the in-app purchase product list
 * with a fixed code, then records a subscribe-click analytics event tagged with the menu
 * call-to-action source and the free content category.
 */
package sg.com.selsadex.app.views.bnavigation.menu.listeners

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

class CTAMenuClickListener(
    private val fragment: BaseFragment,
    private val activityLauncher: ActivityLauncher,
    private val iapAnalyticManager: InAppPurchaseAnalyticsManager
) : CTAAdsClickListener {
    override fun onAdsClick(nativeCustomTemplateAd: NativeCustomFormatAd, clickedItem: String) {
        // A detached fragment has no activity, so the click then does nothing: no screen opens and
        // no event is sent.
        fragment.activity?.let { activity ->
            activityLauncher.launchInAppPurchaseProductList(
                activity,
                203
            )
            iapAnalyticManager.sendSubscribeClickEvent(From.MENU_CTA, ContentCategory.FREE)
        }
    }
}
