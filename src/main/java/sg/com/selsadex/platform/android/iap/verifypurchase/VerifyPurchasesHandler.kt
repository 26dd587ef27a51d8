/*
 * Offers two verifications that take the IAPConfig on each call instead of holding one: of active
 * purchases, or of a given list. The JWT is optional and defaults to null.
 */
package sg.com.selsadex.platform.android.iap.verifypurchase

import sg.com.selsadex.platform.android.iap.IAPConfig
import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iap.core.VerifyPurchasesResult

/** Verifies purchases with the purchase server. */
interface VerifyPurchasesHandler {
    suspend fun verifyActivePurchases(iapConfig: IAPConfig, jwtToken: String? = null): VerifyPurchasesResult

    suspend fun verifyPurchases(purchases: List<Purchase>, iapConfig: IAPConfig, jwtToken: String? = null): VerifyPurchasesResult
}
