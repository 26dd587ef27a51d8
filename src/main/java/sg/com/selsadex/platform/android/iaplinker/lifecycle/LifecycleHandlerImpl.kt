/*
 * Starts the linker's verify flow once per app session. It watches the given lifecycle for resumes
 * and watches every component activity the application reports. A resume while ScreenHolder has no
 * content clears the session flag. The next activity callback then sets the flag and runs
 * launchVerifyFlow in that activity's lifecycleScope. Later activities skip the flow until the
 * flag is cleared again.
 */
package sg.com.selsadex.platform.android.iaplinker.lifecycle

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sg.com.selsadex.platform.android.iaplinker.IAPLinker
import sg.com.selsadex.platform.android.iaplinker.PromptScreenParameters
import sg.com.selsadex.platform.android.iaplinker.core.LinkVerifyFlowResult
import sg.com.selsadex.platform.android.iaplinker.ui.activity.ScreenHolder

@StabilityInferred(parameters = 0)
internal class LifecycleHandlerImpl(
    private val linker : IAPLinker,
) : LifecycleHandler {

    /**
     * Shared by the resume observer and the activity callbacks. Only the onResume branch ever sets
     * it back to false.
     */
    private var sessionStarted = false

    override fun installInLifecycle(
        application: Application,
        lifecycle: Lifecycle,
        promptScreenParameters: PromptScreenParameters
    ) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // An empty ScreenHolder means no prompt screen is showing, so the next activity
                // callback may start a fresh verify flow.
                if (!ScreenHolder.hasContent()) {
                    sessionStarted = false // Reset session if no content is displayed
                }
            }
        })

        application.registerActivityLifecycleCallbacks(
            ComponentActivityLifecycleCallbacks { currentActivity: ComponentActivity ->

                if (!sessionStarted) {
                    // Set before the coroutine starts, so a second activity arriving while
                    // launchVerifyFlow is suspended does not launch another flow.
                    sessionStarted = true // Mark session as started

                    linker.logger.withTag(TAG)
                        .debug("Lifecycle event triggered in session: ${currentActivity.localClassName}")

                    // Bound to this activity's lifecycleScope, so the flow is cancelled if the
                    // activity is destroyed first.
                    currentActivity.lifecycleScope.launch {
                        val result =
                            linker.launchVerifyFlow(currentActivity, promptScreenParameters)
                                when (result) {
                                is LinkVerifyFlowResult.Success -> {
                                    sessionStarted = true

                                    linker.logger.withTag(TAG)
                                        .debug("Verify flow started successfully.")
                                }

                                is LinkVerifyFlowResult.Error -> {
                                    linker.logger.withTag(TAG)
                                        .debug("Verify flow failed: $result")
                                }
                            }
                    }
                }
            }
        )
    }

    companion object {
        const val TAG = "IAPLinker.LifecycleHandler"
    }
}
