/*
 * Chooses the concrete verification handler for a backend route and passes the shared logger, tag
 * and purchase-query handler to it.
 */
package sg.com.selsadex.platform.android.iap.verifypurchase

import android.content.Context
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.iap.IAPClient.BackendServiceRoute
import sg.com.selsadex.platform.android.iap.purchasequery.QueryPurchasesHandler

object VerifyPurchasesHandlerFactory {
  /**
   * Creates an instance of [VerifyPurchasesHandler] based on the specified [BackendServiceRoute].
   *
   * @param context The application context.
   * @param logger The logger for logging events.
   * @param logTag The tag to use for logging.
   * @param backendServiceRoute The backend service route to use for verification.
   * @param queryPurchasesHandler The handler for querying purchases.
   *
   * @return An instance of [VerifyPurchasesHandler] for the specified route.
   */
  fun create(
    context: Context,
    logger: AndroidLogger,
    logTag: String,
    backendServiceRoute: BackendServiceRoute,
    queryPurchasesHandler: QueryPurchasesHandler
  ): VerifyPurchasesHandler {
    // This when is an expression over the enum, so it must cover every route; adding a route
    // without a branch here fails to compile.
    return when (backendServiceRoute) {
      BackendServiceRoute.BAAS -> BaasVerifyPurchasesHandler(
        context = context,
        logger = logger,
        logTag = logTag,
        queryPurchasesHandler = queryPurchasesHandler
      )

      // This handler takes no context and uses its default service client. Its onConfigChanged
      // must still be called before it can verify anything.
      BackendServiceRoute.IDPF -> IdpfVerifyPurchasesHandler(
        logger = logger,
        logTag = logTag,
        queryPurchasesHandler = queryPurchasesHandler
      )
    }
  }
}
