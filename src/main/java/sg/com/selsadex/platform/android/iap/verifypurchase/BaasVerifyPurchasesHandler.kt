/*
 * Verifies purchases over HTTP with a Retrofit service and merges the answers into one result.
 * onConfigChanged builds the BaasService from the config's base URL, and bulkVerifyPurchases
 * cannot run until that service exists. Each purchase is sent in its own request, in list order.
 * handleResponse and parseVerifyResponse turn each Retrofit response into a per-purchase result,
 * and those results are then combined. One verified purchase is enough for the combined result to
 * be a success.
 */
package sg.com.selsadex.platform.android.iap.verifypurchase

import android.content.Context
import retrofit2.Response
import sg.com.selsadex.platform.android.commonutil.androidbuild.DeviceAndroidBuild
import sg.com.selsadex.platform.android.commonutil.androidbuild.DeviceAndroidBuildImpl
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.iap.IAPConfig
import sg.com.selsadex.platform.android.iap.api.baas.BaasService
import sg.com.selsadex.platform.android.iap.api.baas.BaasServiceClient
import sg.com.selsadex.platform.android.iap.api.baas.BaasServiceClientImpl
import sg.com.selsadex.platform.android.iap.api.baas.BaasVerifyPurchaseRequest
import sg.com.selsadex.platform.android.iap.api.baas.BaasVerifyPurchaseResponse
import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iap.core.VerifyPurchasesResult
import sg.com.selsadex.platform.android.iap.purchasequery.QueryPurchasesHandler

/**
 * context and deviceAndroidBuild are used only to build each request; serviceClient can be swapped
 * to supply a different service implementation.
 */
class BaasVerifyPurchasesHandler(
    val context: Context,
    logger: AndroidLogger,
    logTag: String,
    queryPurchasesHandler: QueryPurchasesHandler,
    val serviceClient: BaasServiceClient = BaasServiceClientImpl(),
    val deviceAndroidBuild: DeviceAndroidBuild = DeviceAndroidBuildImpl()
) : AbstractVerifyPurchasesHandler(logger, logTag, queryPurchasesHandler) {

    /**
     * The service used to verify purchases with the server.
     * Created in [onConfigChanged].
     */
    var service: BaasService? = null

    /**
     * Creates the API service for bulk verifying subs using the provided IAP configuration.
     *
     * @param iapConfig the configuration of the In-App Purchases manager.
     */
    override fun onConfigChanged(iapConfig: IAPConfig) {
        // The service is rebuilt on every config change, so a new baseUrl or build type takes
        // effect on the next verification; request logging is on only for DEBUG builds.
        this.service = serviceClient.createService(
            baseUrl = iapConfig.baseUrl,
            printLogs = iapConfig.buildType == IAPConfig.BuildType.DEBUG
        )
    }

    /**
     * Bulk verifies the provided [purchasesToVerify] list using the server-side verification service.
     *
     * @param purchasesToVerify the subscriptions to verify.
     * @param iapConfig the configuration of the In-App Purchases manager.
     * @param jwtToken an optional JWT token for server-side verification.
     * @return a [VerifyPurchasesResult] indicating the outcome of the verification process.
     */
    override suspend fun bulkVerifyPurchases(
        purchasesToVerify: List<Purchase>,
        iapConfig: IAPConfig,
        jwtToken: String?
    ): VerifyPurchasesResult {
        // check throws IllegalStateException. The base verifyPurchases already returns early for
        // an empty list, so only direct callers can hit this.
        check(purchasesToVerify.isNotEmpty()) { "Purchases to verify cannot be empty." }

        // The service stays null until onConfigChanged has run, and error throws
        // IllegalStateException rather than returning an Error result.
        val service = service ?: error(
            singleLine(
            """
            BaasVerifyPurchaseService is not initialized. 
            Ensure that onConfigChanged() is called with a valid IAPConfig before
            invoking verifyPurchases().
            """
            )
        )

        // STEP 1. Iterate over each purchase and verify it individually

        val successResults: MutableList<VerifyPurchasesResult.Success> = mutableListOf()
        // Only the most recent failure is kept; earlier errors are overwritten.
        var someError: VerifyPurchasesResult.Error? = null

        // Purchases are verified one at a time in list order, so the total time grows with the
        // list size.
        purchasesToVerify.forEach { purchase ->
            val request = BaasVerifyPurchaseRequest.create(
                context = context,
                creationParameters = BaasVerifyPurchaseRequest.Companion.CreationParameters(
                    deviceId = iapConfig.deviceId,
                    serviceCode = iapConfig.serviceCode,
                    appName = iapConfig.appName,
                    purchase = purchase
                ),
                deviceAndroidBuild = deviceAndroidBuild,
            )
            // iapConfig.apiKey is read on every call, while the service itself was built from the
            // config at the last onConfigChanged.
            val response = service.verifyPurchase(
                apiKey = iapConfig.apiKey,
                request = request
            )

            val result: VerifyPurchasesResult = response.handleResponse(
                purchaseToVerify = purchase
            )

            // A result that is neither Success nor Error would be dropped from both lists.
            if(result is VerifyPurchasesResult.Success) {
                successResults.add(result)
            } else if(result is VerifyPurchasesResult.Error) {
               someError = result
            }
        }

        // Step 2: Combine the results. If any purchase was verified, the successes are returned;
        // otherwise the last recorded error is returned.

        if (successResults.isNotEmpty()) {
            // Example: for purchases A, B and C where B fails, the result lists A and C, and B's
            // error is discarded.
            val verifiedPurchases: MutableList<Purchase> = mutableListOf()
            successResults.forEach { verifiedPurchases.addAll(it.verifiedPurchases) }
            // In that example, the token, category, flags, provider and subscriber type all come
            // from C, the last success.
            return VerifyPurchasesResult.Success(
                verifiedPurchases = verifiedPurchases,
                // the remaining values are taken from the last successful result
                jwtToken = successResults.last().jwtToken,
                visitorCategory = successResults.last().visitorCategory,
                serviceFlags = successResults.last().serviceFlags,
                providerType = successResults.last().providerType,
                subscriberType = successResults.last().subscriberType,
            )
        } else {
            // This branch runs only when nothing succeeded, so the returned error is the one from
            // the last failing purchase; checkNotNull throws IllegalStateException if none was
            // recorded.
            return checkNotNull(someError) {
                "All purchases failed verification, but no error was recorded."
            }
        }
    }

    /**
     * Maps one Retrofit response to a per-purchase result: an HTTP failure or a missing body
     * becomes a ServerError that carries the purchase token.
     */
    fun Response<BaasVerifyPurchaseResponse?>.handleResponse(
        purchaseToVerify: Purchase,
    ):VerifyPurchasesResult {
        // isSuccessful covers only the HTTP status; the response body carries its own code, which
        // parseVerifyResponse checks separately.
        if (isSuccessful) {
            body()?.let {
                val result = it.parseVerifyResponse(purchaseToVerify)
                if (result != null) return result
            }
            // This is reached when the body is null, because parseVerifyResponse returns a
            // non-null result.
            return VerifyPurchasesResult.Error(
                errorType = VerifyPurchasesResult.Error.ErrorType.ServerError,
                errorMessage = singleLine(
                    """
                    Response body is null for purchase with token: ${purchaseToVerify.purchaseToken}
                    """
                )
            )
        } else {
            // errorBody().string() reads the error body so its text can be put in the message.
            return VerifyPurchasesResult.Error(
                errorType = VerifyPurchasesResult.Error.ErrorType.ServerError,
                errorMessage = singleLine(
                    """
                Server returned error code ${code()} with message: ${errorBody()?.string()} for 
                purchase with token: ${purchaseToVerify.purchaseToken}
                """
                )
            )
        }
    }

    /**
     * The body's own code decides the outcome, so an HTTP 2xx response whose code is not 200 still
     * becomes a ServerError.
     */
    fun BaasVerifyPurchaseResponse.parseVerifyResponse(
        purchaseToVerify: Purchase,
    ): VerifyPurchasesResult {
        return when (code) {
            // A success verifies only the one purchase sent in this request, which is why
            // bulkVerifyPurchases merges the lists.
            200 -> {
                val validPurchases: List<Purchase> = listOf(purchaseToVerify)
                // When data or any of its fields is missing, the value falls back to a default
                // instead of failing the purchase.
                val jwtToken =  data?.token ?: ""

                VerifyPurchasesResult.Success(
                    verifiedPurchases = validPurchases,
                    jwtToken = jwtToken,
                    visitorCategory = data?.visitorCategory ?: "",
                    serviceFlags = data?.serviceFlags ?: "",
                    providerType = data?.providerType ?: "",
                    subscriberType = data?.subscriberType ?: 0
                )
            }
            else -> {
                // This uses the body's own code and message, not the HTTP status, together with
                // the purchase token.
                VerifyPurchasesResult.Error(
                    errorType = VerifyPurchasesResult.Error.ErrorType.ServerError,
                    errorMessage = singleLine(
                        """
                Server returned error code ${code} with message: ${message} for 
                purchase with token: ${purchaseToVerify.purchaseToken}
                """
                    )
                )
            }
        }
    }
}
