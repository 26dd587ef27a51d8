/*
 * Result of a purchase query: an error text, found purchases with an update flag, or none.
 */
package sg.com.selsadex.appbt.inapppurchase.billing

import com.android.billingclient.api.Purchase

sealed class PurchaseState {

    class Error(val errorMessage: String) : PurchaseState()

    class Existing(val purchases: List<Purchase>, val isUpdatedPurchase: Boolean) : PurchaseState()

    object Empty : PurchaseState()

}
