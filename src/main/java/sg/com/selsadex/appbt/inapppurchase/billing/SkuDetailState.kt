package sg.com.selsadex.appbt.inapppurchase.billing

import com.android.billingclient.api.SkuDetails

/**
 * Result of a product-detail query: found details, an error text, or none.
 */
sealed class SkuDetailState {
    class Success(val skuDetails: List<SkuDetails>) : SkuDetailState()

    class Error(val errorMessage: String) : SkuDetailState()

    object Empty : SkuDetailState()
}
