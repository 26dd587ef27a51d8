package sg.com.selsadex.appbt.inapppurchase.billing

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails

/**
 * Turns product-detail query results into SkuDetailState values posted to the shared LiveData, so
 * observers receive them on the main thread.
 */
class SkuDetailsHandler(private val skuDetails: MutableLiveData<SkuDetailState>) {

    fun processSkuDetailsError(error: String) {
        skuDetails.postValue(SkuDetailState.Error(error))
    }

    fun processSkuDetailsSuccess(skuDetailsList: List<SkuDetails>) {
        // An empty list becomes Empty, so a Success posted here always holds at least one item.
        if (skuDetailsList.isNotEmpty()) {
            skuDetails.postValue(SkuDetailState.Success(skuDetailsList))
        } else {
            skuDetails.postValue(SkuDetailState.Empty)
        }
    }
}
