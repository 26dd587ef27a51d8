package sg.com.selsadex.platform.android.iaplinker

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.iap.IAPClient
import sg.com.selsadex.platform.android.iaplinker.config.IAPLinkerConfig
import sg.com.selsadex.platform.android.iaplinker.core.LinkPurchaseFlowResult
import sg.com.selsadex.platform.android.iaplinker.core.LinkVerifyFlowResult
import sg.com.selsadex.platform.android.mysph.login.AuthenticationManager

/**
 * Links in-app purchases to the signed-in account: it buys or verifies through [iapClient], keeps the sign-in
 * data in [authenticationManager] up to date and shows the link or login prompt the backend asks for.
 */
interface IAPLinker {
    val logger: AndroidLogger
    val iapClient: IAPClient
    val authenticationManager: AuthenticationManager
    val alvator: Alvator
    val config: IAPLinkerConfig

    fun updateConfig(block: IAPLinkerConfig.() -> Unit): IAPLinker

    /** Runs the verify flow once per app session, in the first activity of the session. */
    fun installInLifecycle(application: Application, lifecycle: Lifecycle, promptScreenParameters: PromptScreenParameters)

    suspend fun launchPurchaseFlow(
        activity: ComponentActivity,
        productId: String,
        subscriptionToken: String?,
        promptScreenParameters: PromptScreenParameters,
    ): LinkPurchaseFlowResult

    suspend fun launchVerifyFlow(
        activity: ComponentActivity,
        promptScreenParameters: PromptScreenParameters,
    ): LinkVerifyFlowResult
}
