/*
 * The outcome of a purchase query: an error message, no purchases, or purchases with an update
 * flag.
 */
package sg.com.selsadex.app.inapppurchase.billing

import com.android.billingclient.api.Purchase

sealed class PurchaseState {

    class Error(val errorMessage: String) : PurchaseState()

    object Empty : PurchaseState()

    class Existing(val purchases: List<Purchase>, val isUpdatedPurchase: Boolean) : PurchaseState()

}
