package sg.com.selsadex.platform.android.alvator.dispatcher

import android.content.Context
import sg.com.selsadex.platform.android.cablecar.CableCar
import sg.com.selsadex.platform.android.cablecar.CableCarEvent
import sg.com.selsadex.platform.android.cablecar.CableCarImpl
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.config.toCableCarConfig
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction
import sg.com.selsadex.platform.android.alvator.core.payload.AlvatorPayloadKey

/**
 * Dispatches events to Neuron's CableCar SDK.
 *
 * @param context The Android [Context] to pass into CableCar.
 * @param logger The [AndroidLogger] to be used for logging.
 * @param logTag The tag to be used for logging.
 * @param errorListener The error listener passed to the default CableCar implementation.
 * @param cableCar The CableCar instance to use. Defaults to the CableCar SDK implementation.
 */
internal class NeuronEventDispatcher(
    context: Context,
    private val logger: AndroidLogger,
    private val logTag: String,
    errorListener: (Throwable) -> Unit,
    private val cableCar: CableCar = CableCarImpl(context, logger, errorListener),
) : EventDispatcher {
    override suspend fun dispatchEvent(
        eventName: String,
        payload: Map<String, Any>,
    ) {
        // The login and logout names are matched before the CableCarEvent lookup, so they never
        // reach sendEvent.
        when (eventName) {
            USER_LOGGED_IN_EVENT_NAME -> {
                // A missing ID, or one that is not a String, is silently skipped. Unlike an
                // unknown event name, it does not throw.
                val id = payload[AlvatorPayloadKey.Neuron.MySPHUserId.value] as? String
                id?.let {
                    logger.withTag(logTag).debug("Saving MyAccount User ID: $it.")
                    cableCar.saveMySPHUserId(it)
                }
            }

            USER_LOGGED_OUT_EVENT_NAME -> {
                logger.withTag(logTag).debug("Clearing MyAccount User ID.")
                // Logout ignores the payload and always overwrites the saved ID.
                cableCar.saveMySPHUserId("")
            }

            else -> {
                // Try to find the CableCar event whose enum name matches and dispatch it.
                // Throw if an event for the provided name is not found.
                CableCarEvent.entries.find { it.name == eventName }?.let { event ->
                    logger.withTag(logTag)
                        .debug("Dispatching Neuron event: ${event.eventName} with payload: $payload")
                    // Matching uses the enum constant's name, case-sensitively, not
                    // event.eventName, which is only logged.
                    cableCar.sendEvent(event, payload)
                } ?: throw IllegalArgumentException(
                    "Event $eventName is not supported by CableCar.",
                )
            }
        }
    }

    /**
     * Only GetUserSegments is supported. Every other action throws IllegalArgumentException.
     */
    override suspend fun handleAction(action: AlvatorAction): Any? =
        when (action) {
            AlvatorAction.GetUserSegments -> {
                logger.withTag(logTag).debug("Handling action: $action on Neuron.")
                val segments = cableCar.getSegments()
                segments
            }

            else ->
                throw IllegalArgumentException(
                    """
            Did not handle action: $action. 
            Expected action to be: ${AlvatorAction.GetUserSegments}.
            """.singleLine(),
                )
        }

    override fun updateConfig(config: AlvatorConfig) {
        // When the config has no CableCar form, the null result leaves CableCar's current config
        // unchanged.
        config.toCableCarConfig()?.let { cableCar.setConfig(it) }
    }

    companion object Creator : EventDispatcherCreator {
        /**
         * The event name to dispatch a CableCar event to save the user ID.
         */
        const val USER_LOGGED_IN_EVENT_NAME: String = "neuron_user_logged_in_event_name"

        /**
         * The event name to dispatch a CableCar event to clear the saved user ID.
         */
        const val USER_LOGGED_OUT_EVENT_NAME: String = "neuron_user_logged_out_event_name"

        /**
         * The creator always builds the default CableCarImpl. A custom CableCar can only be passed
         * through the constructor.
         */
        override fun create(
            context: Context,
            logger: AndroidLogger,
            logTag: String,
            errorListener: (Throwable) -> Unit,
        ): EventDispatcher = NeuronEventDispatcher(context, logger, logTag, errorListener)
    }
}
