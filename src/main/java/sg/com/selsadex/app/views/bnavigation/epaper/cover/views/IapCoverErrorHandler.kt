/*
 * Cover error handler that answers a subscribe tap by opening the in-app purchase product list and
 * logging a subscribe click from the e-paper with category FREE.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import android.app.Activity
import android.content.Context
import sg.com.selsadex.app.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.From

class IapCoverErrorHandler(private val iapAnalyticManager: InAppPurchaseAnalyticsManager) : CoverErrorHandler() {

    override fun handleSubscribeClick(context: Context) {
        // Only an Activity context acts; any other context ignores the tap and sends no analytics
        // event.
        if (context is Activity) {
            activityLauncher.launchInAppPurchaseProductList(context, 202)
            iapAnalyticManager.sendSubscribeClickEvent(From.EPAPER, ContentCategory.FREE)
        }
    }
}
