/*
 * Turns each product-list UI event into an action: a billing purchase flow, the Google Play
 * subscription page for a product, or the terms or privacy screens through the ActivityLauncher.
 * The observer keeps no state and acts only on the four listed event types.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view.observers

import android.content.Context
import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.inapppurchase.billing.IBillingClientManager
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListUIEvent
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

/**
 * Handle to launch purchase flow or open GooglePlaySubscription page
 */
class ProductListUIEventObserver(
    val context: Context,
    val activityLauncher: ActivityLauncher,
    val billingClientManager: IBillingClientManager,
) : Observer<ProductListUIEvent> {

    /**
     * The when has no else branch, so an event of any other type is ignored.
     */
    override fun onChanged(event: ProductListUIEvent) {
        when {
            event is ProductListUIEvent.LaunchPurchaseBillingFlow -> {
                // The purchase flow starts only when the held context is a ProductListActivity;
                // with any other context the event is dropped without notice.
                if (context is ProductListActivity)
                    billingClientManager.launchPurchaseBillingFlow(context, event.productDetail)
            }
            event is ProductListUIEvent.OpenGooglePlaySubscriptionPage -> {
                BillingUtils.openGooglePlaySubscriptionPage(context, event.productId, 210)
            }
            event is ProductListUIEvent.LaunchTNC -> {
                activityLauncher.launchTnc(context)
            }
            event is ProductListUIEvent.LaunchPrivacyPolicy -> {
                activityLauncher.launchPrivacyPolicy(context)
            }
        }
    }
}
