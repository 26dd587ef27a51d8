/*
 * Handles the subscribe click in the cover error flow by opening the in-app purchase product list
 * and recording a subscribe-click analytics event from the e-paper, in the free content category.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import android.app.Activity
import android.content.Context
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseAnalyticsManager

class IapCoverErrorHandler(private val iapAnalyticManager: InAppPurchaseAnalyticsManager) :
    CoverErrorHandler() {
    override fun handleSubscribeClick(context: Context) {
        // If the context is not an Activity, nothing is launched and no analytics event is sent.
        val activity = context as? Activity
        activity?.let {
            activityLauncher.launchInAppPurchaseProductList(it, 202)
            iapAnalyticManager.sendSubscribeClickEvent(
                AnalyticManager.FROM.EPAPER, AnalyticManager.ContentCategory.FREE
            )
        }
    }
}
