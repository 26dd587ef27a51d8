/*
 * Declares how an activity starts the link flow, and the bundle of values that call takes:
 * identity and visitor fields, a prompt type and the purchases already verified.
 */
package sg.com.selsadex.platform.android.iaplinker.linkflow

import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.platform.android.iap.core.IdpfPromptType
import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iaplinker.PromptScreenParameters

interface LinkFlowHandler {
    /**
     * Suspends, so callers must invoke it from a coroutine, such as the activity's scope.
     */
    suspend fun launchLinkFlow(
        activity: ComponentActivity,
        linkFlowParameters: LinkFlowParameters,
        promptScreenParameters: PromptScreenParameters
    )

    /**
     * As a data class it compares, copies and prints by all nine fields.
     */
    @StabilityInferred(parameters = 0)
    data class LinkFlowParameters(
        val jwtToken : String,
        val aoVisitorId: String,
        val userType: String,
        val visitorCategory: String,
        val serviceFlags: String,
        val providerType: String,
        val subscriberType: Int,
        val promptType : IdpfPromptType,
        val verifiedPurchases: List<Purchase>
    )
}
