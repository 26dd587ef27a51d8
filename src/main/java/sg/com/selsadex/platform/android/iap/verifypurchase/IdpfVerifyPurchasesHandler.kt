/*
 * Sends purchases to a remote verification service and turns the HTTP reply into a
 * VerifyPurchasesResult. onConfigChanged must run before bulkVerifyPurchases, because it builds
 * the service from the config's base URL. Without it, verification fails with
 * IllegalStateException. A call builds a request from the config and the purchases, then sends it
 * with the JWT and API key. It then checks the HTTP status and body, and finally matches each
 * accepted status back to a submitted purchase. The only shared state is the service field, which
 * each config change replaces.
 */
package sg.com.selsadex.platform.android.iap.verifypurchase

import retrofit2.Response
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.iap.IAPConfig
import sg.com.selsadex.platform.android.iap.api.idpf.IAPStatus
import sg.com.selsadex.platform.android.iap.api.idpf.IdpfService
import sg.com.selsadex.platform.android.iap.api.idpf.IdpfServiceClient
import sg.com.selsadex.platform.android.iap.api.idpf.IdpfServiceClientImpl
import sg.com.selsadex.platform.android.iap.api.idpf.IdpfVerifyPurchaseData
import sg.com.selsadex.platform.android.iap.api.idpf.IdpfVerifyPurchaseRequest
import sg.com.selsadex.platform.android.iap.api.idpf.IdpfVerifyPurchaseResponse
import sg.com.selsadex.platform.android.iap.core.IdpfPromptType
import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iap.core.VerifyPurchasesResult
import sg.com.selsadex.platform.android.iap.purchasequery.QueryPurchasesHandler

class IdpfVerifyPurchasesHandler(
  logger: AndroidLogger,
  logTag: String,
  queryPurchasesHandler: QueryPurchasesHandler,
  private val serviceClient: IdpfServiceClient = IdpfServiceClientImpl()
) : AbstractVerifyPurchasesHandler(
  logger,
  logTag,
  queryPurchasesHandler
) {
  /**
   * Null until onConfigChanged runs. After that, every config change swaps in a new instance, so
   * later calls use the latest base URL.
   */
  private var service: IdpfService? = null


  override suspend fun bulkVerifyPurchases(
    purchasesToVerify: List<Purchase>,
    iapConfig: IAPConfig,
    jwtToken: String?,
  ): VerifyPurchasesResult {
    // An empty list throws IllegalStateException before any request is built or sent.
    check(purchasesToVerify.isNotEmpty()) {
      "Purchases to verify cannot be empty."
    }

    // The field is read once into a local, so this request keeps the same service instance even if
    // the field is reassigned while the call is suspended.
    val service = checkNotNull(this.service) {
      """
            IdpfVerifyPurchaseService is not initialized. 
            Ensure that onConfigChanged() is called with a valid IAPConfig before
            invoking verifyPurchases().
            """.singleLine()
    }

    val request = IdpfVerifyPurchaseRequest.create(
      IdpfVerifyPurchaseRequest.Companion.CreationParameters(
        deviceId = iapConfig.deviceId,
        serviceCode = iapConfig.serviceCode,
        forceLink = iapConfig.forceLink,
        purchases = purchasesToVerify
      )
    )

    @Suppress("EXPERIMENTAL_API_USAGE")
    val apiKey = iapConfig.apiKey
    // No try/catch here, so exceptions thrown by the network call reach the caller instead of
    // becoming an Error result.
    val response = service.verifyPurchase(jwtToken, apiKey, request)
    return response.toVerifyPurchasesResult(purchasesToVerify)
  }

  private fun Response<IdpfVerifyPurchaseResponse?>.toVerifyPurchasesResult(
    purchasesToVerify: List<Purchase>,
  ): VerifyPurchasesResult {
    // A successful status with a null body still counts as a ServerError. A non-successful status
    // skips this block and builds its error from the code and error body.
    if (isSuccessful) {
      val idpfVerifyPurchaseResponse = body()
      return if (idpfVerifyPurchaseResponse != null) {
        buildResultFromData(
          response = idpfVerifyPurchaseResponse,
          purchasesToVerify = purchasesToVerify
        )
      } else {
        VerifyPurchasesResult.Error(
          errorType = VerifyPurchasesResult.Error.ErrorType.ServerError,
          errorMessage = """
                    Response body is null in successful response for IDPF verify purchases.
                    """.singleLine()
        )
      }
    }

    val errorResponseString = errorBody()
    return VerifyPurchasesResult.Error(
      errorType = VerifyPurchasesResult.Error.ErrorType.ServerError,
      errorMessage = """
                Server returned error code ${code()} with message: ${errorResponseString?.string()}.
                """.singleLine()
    )
  }

  @Suppress("EXPERIMENTAL_API_USAGE")
  private fun buildResultFromData(
    response: IdpfVerifyPurchaseResponse,
    purchasesToVerify: List<Purchase>,
  ): VerifyPurchasesResult {
    // A parsed body without data counts as a failure, and the error reports the top-level message.
    val data = response.data
      ?: return VerifyPurchasesResult.Error(
        errorType = VerifyPurchasesResult.Error.ErrorType.ServerError,
        errorMessage = """
            Server returned error with message: ${response.message}.
            """.singleLine()
      )

    // Only statuses with code 200 count, and each must match a submitted purchase on both token
    // and order id. Unmatched statuses are dropped, so the result may list fewer purchases than
    // were sent. Example: three purchases are sent and the statuses are A→200, B→409, and an
    // unknown id→200. The result is Success containing only A. If there are no 200 statuses at
    // all, the method falls through to the Error below.
    getIAPStatusList(data)?.let { iapStatusList ->
      val purchaseDetails = iapStatusList.mapNotNull { iapStatus ->
        purchasesToVerify.find { purchase ->
          purchase.purchaseToken == iapStatus.purchaseToken && purchase.orderId == iapStatus.id
        }
      }
      return VerifyPurchasesResult.Success(
        verifiedPurchases = purchaseDetails,
        jwtToken = data.token,
        prompt = IdpfPromptType.from(data.prompt),
        aoVisitorId = data.aoVisitorId,
        userType = data.userType,
        visitorCategory = data.visitorCategory,
        serviceFlags = data.serviceFlags,
        providerType = data.providerType,
        subscriberType = data.subscriberType,
      )
    }
    return VerifyPurchasesResult.Error(
      errorType = VerifyPurchasesResult.Error.ErrorType.ServerError,
      errorMessage = """
                    Server returned error with message: ${response.message}.
                    """.singleLine()
    )
  }

  @Suppress("EXPERIMENTAL_API_USAGE")
  private fun getIAPStatusList(data: IdpfVerifyPurchaseData): List<IAPStatus>? {
    // Returns null rather than an empty list, so the caller's let block runs only when at least
    // one status has code 200.
    return data.iapStatus.filter {
      it.statusCode == 200
    }.takeIf {
      it.isNotEmpty()
    }
  }

  override fun onConfigChanged(iapConfig: IAPConfig) {
    // Network logging is turned on only for the DEBUG build type.
    service = serviceClient.createService(
      baseUrl = iapConfig.baseUrl,
      enableNetworkLogs = iapConfig.buildType == IAPConfig.BuildType.DEBUG
    )
  }
}
