package sg.com.selsadex.platform.android.iap.core

import com.android.billingclient.api.BillingClient

/** The kinds of products the store sells. */
enum class ProductType {
    Subscription,
    OneTimePurchase,
    Unknown;

    /** The billing library's product type: subscriptions are SUBS, every other product INAPP. */
    fun toBillingClientProductType(): String = when (this) {
        Subscription -> BillingClient.ProductType.SUBS
        else -> BillingClient.ProductType.INAPP
    }
}
