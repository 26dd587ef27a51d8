package sg.com.selsadex.platform.android.iap.purchasequery

import sg.com.selsadex.platform.android.iap.core.QueryPurchasesResult

/** Reads the user's owned purchases from the store. */
interface QueryPurchasesHandler {
    suspend fun queryPurchases(): QueryPurchasesResult
}
