/*
 * Builds the serializable request body for verifying purchases: the companion's create factory
 * unpacks a CreationParameters bundle and converts each core Purchase into an IdpfPurchaseData
 * entry.
 */
package sg.com.selsadex.platform.android.iap.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.iap.core.Purchase

/**
 * Request object sent to verify purchases.
 */
@Serializable
@Keep
data class IdpfVerifyPurchaseRequest(
    val deviceId: String,
    val serviceCode: String,
    val forceLink: Boolean,
    val subscription: List<IdpfPurchaseData>,
) {
    companion object {
        /**
         * Purchases map one-to-one and in order to subscription entries, so an empty purchases
         * list gives an empty subscription list.
         */
        fun create(creationParameters: CreationParameters): IdpfVerifyPurchaseRequest = creationParameters.run {
            IdpfVerifyPurchaseRequest(
                deviceId = deviceId,
                serviceCode = serviceCode,
                forceLink = forceLink,
                subscription = purchases.map { IdpfPurchaseData.fromPurchase(it) },
            )
        }

        /**
         * Holds the same fields as the request, except that purchases are still core Purchase
         * objects and are converted only inside create.
         */
        data class CreationParameters(
            val deviceId: String,
            val serviceCode: String,
            val forceLink: Boolean,
            val purchases: List<Purchase>,
        )
    }
}
