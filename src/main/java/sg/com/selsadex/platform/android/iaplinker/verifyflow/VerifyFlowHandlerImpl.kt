/*
 * Verifies the user's active purchases and, on success, passes the verification results to the
 * link flow. A token from the authentication manager goes to the IAP client. The returned fields
 * are then copied into LinkFlowParameters for LinkFlowHandler, which defaults to
 * LinkFlowHandlerImpl built on the same IAPLinker.
 */
package sg.com.selsadex.platform.android.iaplinker.verifyflow

import androidx.activity.ComponentActivity
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import sg.com.selsadex.platform.android.iap.core.VerifyPurchasesResult
import sg.com.selsadex.platform.android.iaplinker.IAPLinker
import sg.com.selsadex.platform.android.iaplinker.PromptScreenParameters
import sg.com.selsadex.platform.android.iaplinker.core.LinkVerifyFlowResult
import sg.com.selsadex.platform.android.iaplinker.linkflow.LinkFlowHandler
import sg.com.selsadex.platform.android.iaplinker.linkflow.LinkFlowHandlerImpl

internal class VerifyFlowHandlerImpl(
	private val iapLinker: IAPLinker,
	private val linkFlowHandler: LinkFlowHandler = LinkFlowHandlerImpl(iapLinker)
): VerifyFlowHandler {

	companion object {
		/**
		 * The time limit passed to getLiveJwtToken when the token is obtained.
		 */
		private val verifyTimeout = 15.toDuration(DurationUnit.MINUTES)
	}

	override suspend fun launchVerifyFlow(
		activity: ComponentActivity,
		promptScreenParameters: PromptScreenParameters
	): LinkVerifyFlowResult {
		val jwtToken = iapLinker.authenticationManager.getLiveJwtToken(verifyTimeout)
		val verifyPurchasesResult = iapLinker.iapClient.verifyActivePurchases(jwtToken)

		return when (verifyPurchasesResult) {
			is VerifyPurchasesResult.Error -> LinkVerifyFlowResult.Error.from(verifyPurchasesResult)
			is VerifyPurchasesResult.Success -> {
				// The verification token is preferred; if it is empty the token fetched earlier is
				// used, and an empty string if that one is null.
				linkFlowHandler.launchLinkFlow(
					activity,
					LinkFlowHandler.LinkFlowParameters(
						verifyPurchasesResult.jwtToken.takeIf { it.isNotEmpty() } ?: jwtToken ?: "",
						verifyPurchasesResult.aoVisitorId,
						verifyPurchasesResult.userType,
						verifyPurchasesResult.visitorCategory,
						verifyPurchasesResult.serviceFlags,
						verifyPurchasesResult.providerType,
						verifyPurchasesResult.subscriberType,
						verifyPurchasesResult.prompt,
						verifyPurchasesResult.verifiedPurchases
					),
					promptScreenParameters
				)

				// Success is returned once launchLinkFlow completes, and launchLinkFlow's own
				// return value is never inspected.
				LinkVerifyFlowResult.Success
			}
		}
	}

}
