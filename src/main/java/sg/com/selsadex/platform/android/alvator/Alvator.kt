package sg.com.selsadex.platform.android.alvator

import androidx.lifecycle.Lifecycle
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AnalyticsServiceType
import sg.com.selsadex.platform.android.alvator.core.Event
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction

/**
 * The public API for the Alvator library.
 */
interface Alvator {
    /**
     * The config for the instance of Alvator. Set by calling the `setConfig` function.
     */
    val config: AlvatorConfig

    /**
     * The logger instance used for logging.
     */
    val logger: AndroidLogger

    /**
     * Set the config for the instance of Alvator.
     * @param config The config to use.
     */
    fun setConfig(config: AlvatorConfig): Alvator

    /**
     * Modify the config for the instance of Alvator using the provided block.
     * @param block The block to modify the configuration with.
     */
    fun updateConfig(block: AlvatorConfig.() -> Unit): Alvator

    /**
     * Installs the Alvator instance in the lifecycle.
     */
    fun installInLifecycle(lifecycle: Lifecycle)

    /**
     * Fire the following event.
     * @param event The event to handle.
     * @param payload The additional arguments to handle in the event.
     */
    fun sendEvent(event: Event, payload: Map<String, Any>)

    /**
     * Handle an action.
     * @param action The action to handle.
     * @param analyticsServiceType The analytics service to handle the action with.
     * @param actionHandler The callback to execute on completion.
     * @param onError The callback to execute when an error occurs.
     */
    fun handleAction(
        action: AlvatorAction,
        analyticsServiceType: AnalyticsServiceType,
        actionHandler: (Any?) -> Unit,
        onError: (Throwable) -> Unit = {}
    )

    /**
     * Suspending form of handleAction: it takes the same action and service type but gives the
     * result as a return value, with no actionHandler or onError callbacks.
     */
    suspend fun handleAction(
        action: AlvatorAction,
        analyticsServiceType: AnalyticsServiceType
    ): Any?
}
