/*
 * Holds a purchase's package name, token and product id as a value that kotlinx.serialization can
 * encode, with @Keep so code shrinking leaves the class and its fields intact.
 */
package sg.com.selsadex.platform.android.iap.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.iap.core.Purchase

@Keep
@Serializable
data class IdpfPurchaseData(
    val packageName: String,
    val purchaseToken: String,
    val subscriptionId: String,
) {
    companion object {

        /**
         * Copies the three fields straight across; the product id is stored under the name
         * subscriptionId.
         */
        fun fromPurchase(purchase: Purchase): IdpfPurchaseData {
            return IdpfPurchaseData(
                packageName = purchase.packageName,
                purchaseToken = purchase.purchaseToken,
                subscriptionId = purchase.productId //Particular product that the purchase is for
            )
        }
    }
}
