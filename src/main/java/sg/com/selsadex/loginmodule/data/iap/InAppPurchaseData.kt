/*
 * Mutable holder for a purchase's token, name and identifier.
 */
package sg.com.selsadex.loginmodule.data.iap

data class InAppPurchaseData(
    var purchaseToken: String,
    var purchaseName: String,
    var purchaseId: String
)
