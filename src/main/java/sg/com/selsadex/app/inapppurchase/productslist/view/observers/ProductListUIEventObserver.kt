/*
 * Routes one-off product list UI events to their actions: a purchase billing flow through the
 * billing manager, the store subscription page through BillingUtils, or the terms and privacy
 * screens through the activity launcher. As an Observer, it acts each time the observed value
 * changes.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.observers

import android.content.Context
import androidx.lifecycle.Observer
import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.app.inapppurchase.billing.IBillingClientManager
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.app.inapppurchase.productslist.view.ProductListUIEvent
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

class ProductListUIEventObserver(
    val context: Context,
    val activityLauncher: ActivityLauncher,
    val billingClientManager: IBillingClientManager
) : Observer<ProductListUIEvent> {

    override fun onChanged(value: ProductListUIEvent) {
        when (value) {
            is ProductListUIEvent.LaunchPurchaseBillingFlow -> {
                // The billing flow is launched only when the held context is a
                // ProductListActivity; with any other context the event is dropped without any
                // action.
                if (context is ProductListActivity) {
                    billingClientManager.launchPurchaseBillingFlow(context, value.billingProductData)
                }
            }
            is ProductListUIEvent.OpenGooglePlaySubscriptionPage -> {
                BillingUtils.openGooglePlaySubscriptionPage(context, value.productId, 210)
            }
            is ProductListUIEvent.LaunchTNC -> {
                activityLauncher.launchTnc(context)
            }
            is ProductListUIEvent.LaunchPrivacyPolicy -> {
                activityLauncher.launchPrivacyPolicy(context)
            }
        }
    }
}
