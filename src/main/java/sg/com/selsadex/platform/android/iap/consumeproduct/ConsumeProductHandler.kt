package sg.com.selsadex.platform.android.iap.consumeproduct

import sg.com.selsadex.platform.android.iap.core.ConsumeProductResult
import sg.com.selsadex.platform.android.iap.core.Product

/** Consumes one-time purchases, so they can be bought again. */
interface ConsumeProductHandler {
    suspend fun consumeOneTimePurchase(product: Product): ConsumeProductResult
}
