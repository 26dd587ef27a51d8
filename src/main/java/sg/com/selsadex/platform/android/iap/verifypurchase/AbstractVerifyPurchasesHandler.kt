/*
 * Runs the shared purchase-verification flow and leaves only server-specific work to subclasses.
 * verifyActivePurchases asks queryPurchasesHandler for the current purchases and sends a
 * successful result on to verifyPurchases. verifyPurchases returns early for an empty list or an
 * invalid config, stores the config and calls onConfigChanged when it changed, and applies the
 * developer testing options. Only then does it hand the list to the subclass's
 * bulkVerifyPurchases. The stored iapConfig is the state shared across calls and starts as a
 * default IAPConfig().
 */
package sg.com.selsadex.platform.android.iap.verifypurchase

import kotlinx.coroutines.delay
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.iap.IAPConfig
import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iap.core.QueryPurchasesResult
import sg.com.selsadex.platform.android.iap.core.VerifyPurchasesResult
import sg.com.selsadex.platform.android.iap.purchasequery.QueryPurchasesHandler
import kotlin.time.Duration

/**
 * Subclasses supply onConfigChanged and bulkVerifyPurchases, while this class owns the input
 * checks, the testing overrides and the stored iapConfig that decides when onConfigChanged runs.
 */
abstract class AbstractVerifyPurchasesHandler(
    /**
     * The logger used for logging messages during the purchase verification process.
     */
    val logger: AndroidLogger,

    /**
     * A tag used for logging messages, typically the class name or a unique identifier for the context.
     */
    val logTag: String,

    /**
     * The handler responsible for querying purchases from the billing client.
     */
    val queryPurchasesHandler: QueryPurchasesHandler,
) : VerifyPurchasesHandler {

    /**
     * Called when the IAP configuration changes.
     * Subclasses can perform any necessary reconfiguration here.
     *
     * @param iapConfig the new IAP configuration to use for verification.
     */
    abstract fun onConfigChanged(iapConfig: IAPConfig)

    /**
     * Bulk verifies the provided [purchasesToVerify] list using the server-side verification service.
     *
     * @param purchasesToVerify the subscriptions to verify.
     * @param iapConfig the configuration of the In-App Purchase manager.
     * @param jwtToken an optional JWT token for server-side verification.
     * @return a [VerifyPurchasesResult] indicating the outcome of the verification process.
     */
    abstract suspend fun bulkVerifyPurchases(
        purchasesToVerify: List<Purchase>,
        iapConfig: IAPConfig,
        jwtToken: String? = null
    ): VerifyPurchasesResult

    /**
     * Verifies the currently active purchases from the billing client.
     *
     * @param iapConfig the configuration of the In-App Purchase manager.
     * @param jwtToken an optional JWT token for server-side verification.
     * @return a [VerifyPurchasesResult] indicating the outcome of the verification process.
     */
    override suspend fun verifyActivePurchases(
        iapConfig: IAPConfig,
        jwtToken: String?
    ): VerifyPurchasesResult {
        // The when is an expression with no else branch, so the query result type has exactly
        // these two cases, and only a successful query reaches verifyPurchases and its full
        // checks.
        return when (val queryResult = queryPurchasesHandler.queryPurchases()) {
            is QueryPurchasesResult.Success -> verifyPurchases(
                queryResult.purchases,
                iapConfig,
                jwtToken
            )

            is QueryPurchasesResult.Error -> {
                // A failed query never reaches the verification service; its error is converted so
                // callers always get a VerifyPurchasesResult.
                return VerifyPurchasesResult.Error.fromQueryPurchasesResultError(queryResult)
            }
        }
    }

    /**
     * Verifies [purchases] with the server using the provided [iapConfig] and [jwtToken].
     * The purchases go through multiple checks/steps:
     *
     * 1. If list is empty, it returns [VerifyPurchasesResult.Success] with an empty list.
     * 2. It returns [VerifyPurchasesResult.Error] if [iapConfig] is invalid.
     * 3. It calls [onConfigChanged] whenever [iapConfig] changes.
     * 4. Optionally introduces a delay to simulate network latency if simulateDelay > [Duration.ZERO].
     * 5. If `developerTestingOptions.alwaysFail` is true, the method returns
     *    [VerifyPurchasesResult.Error] indicating a deliberate test-mode failure.
     * 6. If `developerTestingOptions.alwaysBypass` is true, the method bypasses server-side
     *    verification and returns [VerifyPurchasesResult.Success].
     * 7. Otherwise the purchases are verified with [bulkVerifyPurchases].
     *
     * @param purchases the list of purchases to verify.
     * @param iapConfig the configuration of the In-App Purchases manager.
     * @param jwtToken an optional JWT token for server-side verification.
     * @return a [VerifyPurchasesResult] indicating the outcome of the verification process.
     */
    override suspend fun verifyPurchases(
        purchases: List<Purchase>,
        iapConfig: IAPConfig,
        jwtToken: String?
    ): VerifyPurchasesResult {
        // An empty list returns before the config is validated or stored, so it never triggers
        // onConfigChanged or a network call, and bulkVerifyPurchases can require a non-empty list.
        if (purchases.isEmpty()) {
            logger.withTag(logTag).info("No purchases to verify. Returning success with an empty list.")
            return VerifyPurchasesResult.Success(verifiedPurchases = emptyList())
        }

        // Validate the provided IAP Configuration
        iapConfig.errorMessageIfInvalid()?.let {
            // A non-null message from errorMessageIfInvalid means the config is unusable, and
            // returning here keeps it from being stored or passed to onConfigChanged.
            return VerifyPurchasesResult.Error(
                errorType = VerifyPurchasesResult.Error.ErrorType.InvalidConfig,
                errorMessage = it
            )
        }

        // Check if config changed, and notify subclass if so
        if (this.iapConfig != iapConfig) {
            // The config is stored before onConfigChanged runs, so the subclass sees a matching
            // iapConfig. Because the comparison uses equals, passing an equal config again
            // rebuilds nothing, and a first config equal to the default IAPConfig() does not
            // trigger onConfigChanged.
            this.iapConfig = iapConfig
            onConfigChanged(iapConfig)
        }

        // Introduce Developer Testing Options here
        iapConfig.developerTestingOptions.verifyPurchaseOptions.also {
            // 1. Simulate a delay before verification
            if (it.simulateDelay > Duration.ZERO) {
                // The delay suspends rather than blocks and comes before the fail and bypass
                // checks, so both test outcomes also arrive after the simulated latency; a delay
                // of zero or less is skipped.
                logger.withTag(logTag).debug("Simulating delay of ${it.simulateDelay} before verifying purchases.")
                delay(it.simulateDelay)
            }

            // 2. Always fail verification for testing
            if (it.alwaysFail) {
                // alwaysFail is checked before alwaysBypass, so when both are set the result is
                // this failure.
                return VerifyPurchasesResult.Error(
                    errorType = VerifyPurchasesResult.Error.ErrorType.DeveloperInitiated,
                    errorMessage = singleLine(
                        """
                        DeveloperTestingOptions to always fail verifications is enabled.
                        """
                    )
                )
            }

            // 3. Always bypass verification for testing
            if (it.alwaysBypass) {
                // Every input purchase is reported as verified without any server call, and the
                // configured prompt type travels with the result.
                return VerifyPurchasesResult.Success(
                    verifiedPurchases = purchases,
                    prompt = it.bypassPromptType
                )
            }
        }

        // This point is reached only with a non-empty list, a valid config already held in
        // iapConfig, and no testing override.
        return this.bulkVerifyPurchases(
            purchasesToVerify = purchases,
            iapConfig = iapConfig,
            jwtToken = jwtToken
        )
    }

    /**
     * The current IAP configuration.
     */
    var iapConfig: IAPConfig = IAPConfig()
}
