package sg.com.selsadex.appbt.inapppurchase.billing

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase

/**
 * Turns purchase query results into PurchaseState values on the shared LiveData; postValue may be
 * called off the main thread, and posts made close together can reach observers only as the last
 * value.
 */
class PurchasesHandler(private val purchases: MutableLiveData<PurchaseState>) {

    fun processPurchaseError(error: String) {
        purchases.postValue(PurchaseState.Error(error))
    }

    fun processPurchasesSuccess(purchasesList: List<Purchase>, isUpdatedPurchase: Boolean) {
        // An empty list becomes Empty, so an Existing posted here always carries at least one
        // purchase.
        if (purchasesList.isNotEmpty()) {
            purchases.postValue(PurchaseState.Existing(purchasesList, isUpdatedPurchase))
        } else {
            purchases.postValue(
                PurchaseState.Empty
            )
        }
    }
}
