/*
 * Publishes the results of purchase queries into a shared LiveData as PurchaseState values.
 */
package sg.com.selsadex.app.inapppurchase.billing

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase

class PurchasesHandler(private val purchases: MutableLiveData<PurchaseState>) {

    fun processPurchaseError(error: String) {
        purchases.postValue(PurchaseState.Error(error))
    }

    fun processPurchasesSuccess(purchasesList: List<Purchase>, isUpdatedPurchase: Boolean) {
        // An empty list becomes Empty whatever the isUpdatedPurchase flag is, so the flag reaches
        // observers only inside Existing.
        if (purchasesList.isEmpty()) {
            purchases.postValue(PurchaseState.Empty)
        } else {
            purchases.postValue(PurchaseState.Existing(purchasesList, isUpdatedPurchase))
        }
    }
}
