package sg.com.selsadex.platform.android.iaplinker.verifyflow

import androidx.activity.ComponentActivity
import sg.com.selsadex.platform.android.iaplinker.PromptScreenParameters
import sg.com.selsadex.platform.android.iaplinker.core.LinkVerifyFlowResult

/** Verifies the user's active purchases and hands a success on to the link flow. */
interface VerifyFlowHandler {
    suspend fun launchVerifyFlow(activity: ComponentActivity, promptScreenParameters: PromptScreenParameters): LinkVerifyFlowResult
}
