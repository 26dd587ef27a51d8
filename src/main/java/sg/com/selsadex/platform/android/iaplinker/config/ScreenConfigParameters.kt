package sg.com.selsadex.platform.android.iaplinker.config

import sg.com.selsadex.platform.android.iap.core.Purchase

/**
 * Parameters for screen config.
 */
data class ScreenConfigParameters(
    val verifiedPurchases: List<Purchase> = emptyList(),
    val userEmail: String = ""
)
