package sg.com.selsadex.platform.android.alvator.dispatcher

import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction

/**
 * A service for dispatching events to an analytics service.
 */
internal interface EventDispatcher {

    /**
     * Updates the configuration of this [EventDispatcher].
     */
    fun updateConfig(config: AlvatorConfig)

    /** Called when the application resumes. */
    fun onResume() = Unit

    /** Called when the application pauses. */
    fun onPause() = Unit

    /** Called when the application is destroyed. */
    fun onDestroy() = Unit

    /**
     * Handles a [AlvatorAction] that has occurred in the application. By default, no action is
     * supported.
     */
    @Throws(IllegalArgumentException::class)
    suspend fun handleAction(action: AlvatorAction): Any? =
        throw IllegalArgumentException("$action is not supported by $this.")

    /**
     * Dispatches a Alvator event with the given [eventName] and [payload] to the appropriate
     * analytics service.
     *
     * @param eventName the name of the event.
     * @param payload a collection of key-value pairs for the event. Implementations may have bespoke
     * mappings for each key though.
     */
    @Throws(IllegalArgumentException::class)
    suspend fun dispatchEvent(eventName: String, payload: Map<String, Any>)
}
