/*
 * Declares the contract for running a purchase and handing its result on to the link flow; callers
 * pass a product and an optional subscription token and get back a LinkPurchaseFlowResult.
 */
package sg.com.selsadex.platform.android.iaplinker.purchaseflow

import androidx.activity.ComponentActivity
import sg.com.selsadex.platform.android.iaplinker.PromptScreenParameters
import sg.com.selsadex.platform.android.iaplinker.core.LinkPurchaseFlowResult

/**
 * This is the Purchase Flow Handler for use with IAP Linker.
 * Its features include:
 * - Forwarding the result from a successful purchase flow to the link flow
 */
interface PurchaseFlowHandler {

    data class PurchaseFlowParameters(
        val productId: String,
        val subscriptionToken: String?
    )

    /**
     * Suspends until the purchase flow, and any follow-up flow, finishes.
     */
    suspend fun launchPurchaseFlow(
        activity: ComponentActivity,
        purchaseFlowParameters: PurchaseFlowParameters,
        promptScreenParameters: PromptScreenParameters
    ): LinkPurchaseFlowResult
}
