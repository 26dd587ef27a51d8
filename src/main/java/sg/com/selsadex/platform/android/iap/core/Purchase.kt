package sg.com.selsadex.platform.android.iap.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A Google Play purchase as the library hands it on: the order, the app's package, the product it
 * is for and the token that the verification and link services take. Parcelable, as the link prompt takes the
 * verified purchases in its launch parameters.
 */
@Parcelize
data class Purchase(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
) : Parcelable {
    companion object {
        /** A Play purchase covers one product here: its first. */
        fun fromPlayPurchase(purchase: com.android.billingclient.api.Purchase): Purchase = Purchase(
            orderId = purchase.orderId.orEmpty(),
            packageName = purchase.packageName,
            productId = purchase.products.firstOrNull().orEmpty(),
            purchaseToken = purchase.purchaseToken,
        )
    }
}
