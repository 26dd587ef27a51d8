/*
 * Stands in for IAPLinker in tests: calls return results that the test set in advance instead of
 * running real flows, while counters and a flag record what was called. Purchase and verify calls
 * still go through FakeIAPClient, so a test can also check the client layer. Set the expected
 * result properties before calling the flows they affect.
 */
package sg.com.selsadex.platform.android.iaplinker.testing

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import org.jetbrains.annotations.TestOnly
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.androidlogger.TimberLogger
import sg.com.selsadex.platform.android.iap.testing.FakeIAPClient
import sg.com.selsadex.platform.android.iaplinker.IAPLinker
import sg.com.selsadex.platform.android.iaplinker.PromptScreenParameters
import sg.com.selsadex.platform.android.iaplinker.config.IAPLinkerConfig
import sg.com.selsadex.platform.android.iaplinker.core.LinkPurchaseFlowResult
import sg.com.selsadex.platform.android.iaplinker.core.LinkVerifyFlowResult
import sg.com.selsadex.platform.android.mysph.login.testing.FakeAuthenticationManager
import sg.com.selsadex.platform.android.alvator.testing.FakeAlvator

@TestOnly
class FakeIAPLinker(
    override val logger: AndroidLogger = TimberLogger(),
    override val iapClient: FakeIAPClient = FakeIAPClient(),
    override val authenticationManager: FakeAuthenticationManager = FakeAuthenticationManager(),
    override val alvator: FakeAlvator = FakeAlvator()
) : IAPLinker {

    override val config: IAPLinkerConfig = IAPLinkerConfig()
    var expectedPurchaseFlowResult: LinkPurchaseFlowResult = LinkPurchaseFlowResult.Success(emptyList())
    var expectedVerifyFlowResult: LinkVerifyFlowResult = LinkVerifyFlowResult.Success

    /**
     * Only the fake itself sets these; tests read them to check which calls happened.
     */
    var isLifecycleInstalled: Boolean = false
        private set
    var launchPurchaseFlowInvokeTimes = 0
        private set
    var launchVerifyFlowInvokeTimes = 0
        private set

    /**
     * Changes the single config created at construction in place and returns this, so calls can be
     * chained.
     */
    override fun updateConfig(block: IAPLinkerConfig.() -> Unit): FakeIAPLinker {
        block(config)
        return this
    }

    override fun installInLifecycle(
        application: Application,
        lifecycle: Lifecycle,
        promptScreenParameters: PromptScreenParameters
    ) {
        // The application, lifecycle and prompt parameters are ignored; once set to true, the flag
        // never resets.
        isLifecycleInstalled = true
    }

    override suspend fun launchPurchaseFlow(
        activity: ComponentActivity,
        productId: String,
        subscriptionToken: String?,
        promptScreenParameters: PromptScreenParameters
    ): LinkPurchaseFlowResult {
        // The fake client is called without a JWT token, and its result is discarded.
        iapClient.launchPurchaseFlow(
            activity = activity,
            productId = productId,
            subscriptionExpiryToken = subscriptionToken
        )
        // Counted only after the client call returns, so an exception from the fake client leaves
        // the count unchanged.
        launchPurchaseFlowInvokeTimes++
        return expectedPurchaseFlowResult
    }

    override suspend fun launchVerifyFlow(
        activity: ComponentActivity,
        promptScreenParameters: PromptScreenParameters
    ): LinkVerifyFlowResult {
        iapClient.verifyActivePurchases()
        launchVerifyFlowInvokeTimes++
        return expectedVerifyFlowResult
    }
}
