/*
 * Runs a purchase with the IAP client and, when it succeeds, starts the link flow with the
 * identity data that the purchase returned. A live JWT is fetched first and passed into the
 * purchase. The link handler defaults to one built from the same IAPLinker, so both use its
 * managers. Cancellation and errors skip the link flow and map straight to result types.
 */
package sg.com.selsadex.platform.android.iaplinker.purchaseflow

import androidx.activity.ComponentActivity
import kotlin.time.Duration.Companion.minutes
import sg.com.selsadex.platform.android.iap.core.PurchaseResult
import sg.com.selsadex.platform.android.iaplinker.IAPLinker
import sg.com.selsadex.platform.android.iaplinker.PromptScreenParameters
import sg.com.selsadex.platform.android.iaplinker.core.LinkPurchaseFlowResult
import sg.com.selsadex.platform.android.iaplinker.linkflow.LinkFlowHandler
import sg.com.selsadex.platform.android.iaplinker.linkflow.LinkFlowHandlerImpl

internal class PurchaseFlowHandlerImpl(
    private val iapLinker: IAPLinker,
    private val linkFlowHandler: LinkFlowHandler = LinkFlowHandlerImpl(iapLinker = iapLinker)
) : PurchaseFlowHandler {

    override suspend fun launchPurchaseFlow(
        activity: ComponentActivity,
        purchaseFlowParameters: PurchaseFlowHandler.PurchaseFlowParameters,
        promptScreenParameters: PromptScreenParameters
    ): LinkPurchaseFlowResult {
        // Fetched before the purchase starts, waiting up to tokenTimeout; this value is reused
        // later as the fallback token for the link flow.
        val jwtToken = iapLinker.authenticationManager.getLiveJwtToken(tokenTimeout)
        val purchaseResult = iapLinker.iapClient.launchPurchaseFlow(
            activity = activity,
            productId = purchaseFlowParameters.productId,
            jwtToken = jwtToken,
            subscriptionToken = purchaseFlowParameters.subscriptionToken
        )

        when (purchaseResult) {
            is PurchaseResult.Success -> {
                val linkFlowParameters = LinkFlowHandler.LinkFlowParameters(
                    jwtToken = purchaseResult.jwtToken.takeIf { it.isNotEmpty() } ?: jwtToken.orEmpty(),
                    aoVisitorId = purchaseResult.aoVisitorId,
                    userType = purchaseResult.userType,
                    visitorCategory = purchaseResult.visitorCategory,
                    serviceFlags = purchaseResult.serviceFlags,
                    providerType = purchaseResult.providerType,
                    subscriberType = purchaseResult.subscriberType,
                    promptType = purchaseResult.prompt,
                    verifiedPurchases = purchaseResult.verifiedPurchases
                )

                linkFlowHandler.launchLinkFlow(
                    activity = activity,
                    linkFlowParameters = linkFlowParameters,
                    promptScreenParameters = promptScreenParameters
                )
                // Returned once launchLinkFlow returns; the link flow's own outcome is not
                // examined here.
                return LinkPurchaseFlowResult.Success(purchaseResult.verifiedPurchases)
            }

            is PurchaseResult.UserCancelled -> {
                return LinkPurchaseFlowResult.UserPurchaseCancelled
            }

            is PurchaseResult.Error -> {
                return LinkPurchaseFlowResult.Error.from(error = purchaseResult)
            }
        }
    }

    companion object {
        /**
         * Shared by every instance as the wait limit passed to getLiveJwtToken.
         */
        private val tokenTimeout = 15.minutes
    }
}
