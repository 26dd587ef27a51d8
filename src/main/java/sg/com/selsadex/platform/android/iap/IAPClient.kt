/*
 * Sets out the in-app purchase client: its config, a lifecycle hook, and suspend calls that buy,
 * consume, link, query and verify purchases, each giving a sealed result type. The config is read
 * with getConfig and replaced or edited with setConfig and updateConfig, which return the client
 * so calls can be chained.
 */
package sg.com.selsadex.platform.android.iap

import android.app.Activity
import androidx.lifecycle.Lifecycle
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.iap.core.ConsumeProductResult
import sg.com.selsadex.platform.android.iap.core.LinkPurchasesResult
import sg.com.selsadex.platform.android.iap.core.Product
import sg.com.selsadex.platform.android.iap.core.ProductType
import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iap.core.PurchaseResult
import sg.com.selsadex.platform.android.iap.core.QueryProductsResult
import sg.com.selsadex.platform.android.iap.core.QueryPurchasesResult
import sg.com.selsadex.platform.android.iap.core.VerifyPurchasesResult

/** The in-app purchase library: the store's products and purchases, and their verification and linking. */
interface IAPClient {
    /** The purchase server that verifies purchases. */
    enum class BackendServiceRoute { BAAS, IDPF }

    val logger: AndroidLogger

    fun getConfig(): IAPConfig

    fun setConfig(config: IAPConfig): IAPClient

    fun updateConfig(block: IAPConfig.() -> Unit): IAPClient

    fun installInLifecycle(lifecycle: Lifecycle)

    /**
     * The outcome is a PurchaseResult: Success with the verified purchases and the reader's data,
     * UserCancelled, or Error; both tokens are optional and default to null.
     */
    suspend fun launchPurchaseFlow(
        activity: Activity,
        productId: String,
        jwtToken: String? = null,
        subscriptionToken: String? = null,
    ): PurchaseResult

    suspend fun consumeOneTimePurchase(product: Product): ConsumeProductResult

    suspend fun linkPurchases(jwtToken: String, purchases: List<Purchase>): LinkPurchasesResult

    suspend fun queryProducts(productIds: List<String>, productType: ProductType): QueryProductsResult

    suspend fun queryPurchases(): QueryPurchasesResult

    /**
     * Unlike the other store calls, this one neither suspends nor returns a result; productId
     * defaults to null.
     */
    fun restorePurchases(productId: String? = null)

    suspend fun verifyActivePurchases(jwtToken: String? = null): VerifyPurchasesResult
}
