/*
 * Stands in for IAPClient in tests: every call stores its arguments in a per-operation holder and
 * returns whatever result the test put in that holder's expectedResult. A test assigns
 * expectedResult on the public holders such as queryProducts or launchPurchaseFlow, calls the
 * client, then reads parameters to check what was passed. Each holder starts with an Unknown error
 * naming its method, so a call the test did not set up returns a recognisable error instead of
 * throwing. Config is kept in memory here, and installing into a lifecycle is only recorded.
 */
package sg.com.selsadex.platform.android.iap.testing

import android.app.Activity
import androidx.lifecycle.Lifecycle
import org.jetbrains.annotations.TestOnly
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.androidlogger.TimberLogger
import sg.com.selsadex.platform.android.iap.IAPClient
import sg.com.selsadex.platform.android.iap.IAPConfig
import sg.com.selsadex.platform.android.iap.core.ConsumeProductResult
import sg.com.selsadex.platform.android.iap.core.LinkPurchasesResult
import sg.com.selsadex.platform.android.iap.core.Product
import sg.com.selsadex.platform.android.iap.core.ProductType
import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iap.core.PurchaseResult
import sg.com.selsadex.platform.android.iap.core.QueryProductsResult
import sg.com.selsadex.platform.android.iap.core.QueryPurchasesResult
import sg.com.selsadex.platform.android.iap.core.VerifyPurchasesResult

/**
 * Used for testing, it is basically a Hand Written Mock. It allows you to:
 * 1. Track which parameters are passed to the IAPClient
 * 2. Set which data is returned to the caller
 */

@TestOnly
public class FakeIAPClient : IAPClient {
    override fun getConfig(): IAPConfig {
        return config
    }

    /**
     * Replaces the stored config with the given object and returns this fake so calls can be
     * chained.
     */
    override fun setConfig(config: IAPConfig): FakeIAPClient {
        this.config = config
        return this
    }

    /**
     * Changes the current config object in place through apply instead of replacing it, so anyone
     * already holding the object returned by getConfig sees the change.
     */
    override fun updateConfig(block: IAPConfig.() -> Unit): FakeIAPClient {
        config.apply(block)
        return this
    }

    /**
     * Builds a new TimberLogger on every read; no instance is kept.
     */
    override val logger: AndroidLogger
        get() = TimberLogger()

    /**
     * Only stores the lifecycle so a test can check installedInLifecycle; no observer is added to
     * it.
     */
    override fun installInLifecycle(lifecycle: Lifecycle) {
        this.installedInLifecycle = lifecycle
    }

    override suspend fun launchPurchaseFlow(
        activity: Activity,
        productId: String,
        jwtToken: String?,
        subscriptionToken: String?
    ): PurchaseResult {
        // Each call overwrites the previous parameters, so after two calls only the second call's
        // arguments can be read.
        launchPurchaseFlow.also {
            it.parameters = LaunchPurchaseFlow.LaunchPurchaseFlowParameters(
                productId,
                jwtToken,
                subscriptionToken
            )
        }
        // Returns the value the test assigned, or the default Unknown error when none was set; the
        // same value is returned on every call until it is reassigned.
        return launchPurchaseFlow.expectedResult
    }

    override suspend fun consumeOneTimePurchase(product: Product): ConsumeProductResult {
        consumeOneTimePurchase.also {
            it.parameters = ConsumeOneTimePurchase.ConsumeOneTimePurchaseParameters(
                product
            )
        }
        return consumeOneTimePurchase.expectedResult
    }

    override suspend fun linkPurchases(
        jwtToken: String,
        purchases: List<Purchase>
    ): LinkPurchasesResult {
        linkPurchases.also {
            it.parameters = LinkPurchases.LinkPurchasesParameters(
                jwtToken,
                purchases
            )
        }
        return linkPurchases.expectedResult
    }

    override suspend fun queryProducts(
        productIds: List<String>,
        productType: ProductType
    ): QueryProductsResult {
        queryProducts.also {
            it.parameters = QueryProducts.QueryProductsParameters(
                productIds,
                productType
            )
        }

        return queryProducts.expectedResult
    }

    /**
     * Takes no arguments, so nothing is recorded here and QueryPurchases has no parameters field.
     */
    override suspend fun queryPurchases(): QueryPurchasesResult {
        return queryPurchases.expectedResult
    }

    /**
     * Returns nothing, so RestorePurchases has no expectedResult; a test can only check the
     * productId that was recorded.
     */
    override fun restorePurchases(productId: String?) {
        restorePurchases.also {
            it.parameters = RestorePurchases.RestorePurchasesParameters(productId)
        }
    }

    override suspend fun verifyActivePurchases(jwtToken: String?): VerifyPurchasesResult {
        verifyActivePurchases.also {
            it.parameters = VerifyActivePurchases.VerifyActivePurchasesParameters(jwtToken)
        }
        return verifyActivePurchases.expectedResult
    }

    /**
     * Starts as a default IAPConfig; getConfig returns this same instance, which updateConfig
     * changes in place.
     */
    private var config: IAPConfig = IAPConfig()


    @TestOnly
    public var installedInLifecycle: Lifecycle? = null

    @TestOnly
    public val queryProducts: QueryProducts = QueryProducts()

    @TestOnly
    public val queryPurchases: QueryPurchases = QueryPurchases()

    @TestOnly
    public val launchPurchaseFlow: LaunchPurchaseFlow = LaunchPurchaseFlow()

    @TestOnly
    public val verifyActivePurchases: VerifyActivePurchases = VerifyActivePurchases()

    @TestOnly
    public val linkPurchases: LinkPurchases = LinkPurchases()

    @TestOnly
    public val consumeOneTimePurchase: ConsumeOneTimePurchase = ConsumeOneTimePurchase()

    @TestOnly
    public val restorePurchases: RestorePurchases = RestorePurchases()


    @TestOnly
    public class QueryProducts {
        public var parameters: QueryProductsParameters = QueryProductsParameters()
            // Only code in this module can write it, so tests can read the arguments but cannot
            // overwrite them.
            internal set
        // A value assigned here is kept across calls, so one assignment covers every later
        // queryProducts call.
        public var expectedResult: QueryProductsResult = QueryProductsResult.Error(
            errorType = QueryProductsResult.Error.ErrorType.Unknown,
            "No result set for queryProducts"
        )

        // The default values describe the state before any call. A call with an empty list and
        // ProductType.Unknown records an equal value, so an equality check alone cannot show that
        // the call happened.
        @TestOnly
        public data class QueryProductsParameters(
            val productIds: List<String> = listOf(),
            val productType: ProductType = ProductType.Unknown,
        )
    }

    @TestOnly
    public class QueryPurchases {
        public var expectedResult: QueryPurchasesResult = QueryPurchasesResult.Error(
            errorType = QueryPurchasesResult.Error.ErrorType.Unknown,
            "No result set for queryPurchases"
        )
    }

    @TestOnly
    public class LaunchPurchaseFlow {
        public var parameters: LaunchPurchaseFlowParameters = LaunchPurchaseFlowParameters()
            internal set
        public var expectedResult: PurchaseResult = PurchaseResult.Error(
            errorType = PurchaseResult.Error.ErrorType.Unknown,
            "No result set for launchPurchaseFlow"
        )

        /**
         * jwtToken and subscriptionToken are stored exactly as passed, so a null recorded here can
         * mean the caller passed null or that no call was made.
         */
        @TestOnly
        public data class LaunchPurchaseFlowParameters(
            val productId: String = "",
            val jwtToken: String? = null,
            val subscriptionToken: String? = null,
        )
    }


    @TestOnly
    public class VerifyActivePurchases {
        public var parameters: VerifyActivePurchasesParameters = VerifyActivePurchasesParameters()
            internal set
        public var expectedResult: VerifyPurchasesResult = VerifyPurchasesResult.Error(
            errorType = VerifyPurchasesResult.Error.ErrorType.Unknown,
            "No result set for verifyActivePurchases"
        )

        /**
         * A call with a null jwtToken records a value equal to this default.
         */
        @TestOnly
        public data class VerifyActivePurchasesParameters(
            val jwtToken: String? = null,
        )
    }

    @TestOnly
    public class LinkPurchases {
        public var parameters: LinkPurchasesParameters = LinkPurchasesParameters()
            internal set
        public var expectedResult: LinkPurchasesResult = LinkPurchasesResult.Error(
            errorType = LinkPurchasesResult.Error.ErrorType.Unknown,
            "No result set for linkPurchases",
        )

        @TestOnly
        public data class LinkPurchasesParameters(
            val jwtToken: String = "",
            val purchases: List<Purchase> = listOf(),
        )
    }

    @TestOnly
    public class ConsumeOneTimePurchase {
        /**
         * Before any call, product is null; afterwards it holds the Product that was passed, which
         * cannot be null by the method's signature.
         */
        public var parameters: ConsumeOneTimePurchaseParameters = ConsumeOneTimePurchaseParameters()
            internal set
        public var expectedResult: ConsumeProductResult = ConsumeProductResult.Error(
            errorType = ConsumeProductResult.Error.ErrorType.Unknown,
            "No result set for consumeOneTimePurchase",
        )

        @TestOnly
        public data class ConsumeOneTimePurchaseParameters(
            val product: Product? = null,
        )
    }

    @TestOnly
    public class RestorePurchases {
        /**
         * restorePurchases(null) records the same value as this default, so the two cases cannot
         * be told apart.
         */
        public var parameters: RestorePurchasesParameters = RestorePurchasesParameters()
            internal set

        @TestOnly
        public data class RestorePurchasesParameters(
            val productId: String? = null,
        )

    }
}
