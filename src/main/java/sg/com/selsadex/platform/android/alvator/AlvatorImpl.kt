/*
 * Routes analytics events from the app to several analytics services through a registry of
 * per-service dispatchers built from the creator map. sendEvent hands each event to a coroutine
 * scope that runs at most one task at a time. There the payload is enhanced, a screen view session
 * may be reported, and dispatch filters and renames the payload for each destination according to
 * the current ruleset. setConfig and updateConfig both end in applyConfig, which rebuilds the
 * ruleset and pushes the config to the registry. Failures of enhancement, registry configuration
 * and per-service dispatch are logged rather than thrown.
 */
package sg.com.selsadex.platform.android.alvator

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction
import sg.com.selsadex.platform.android.alvator.core.AnalyticsServiceType
import sg.com.selsadex.platform.android.alvator.core.Event
import sg.com.selsadex.platform.android.alvator.core.EventRuleset
import sg.com.selsadex.platform.android.alvator.core.InternalAlvatorEvent
import sg.com.selsadex.platform.android.alvator.core.Payload
import sg.com.selsadex.platform.android.alvator.core.Ruleset
import sg.com.selsadex.platform.android.alvator.core.payload.InternalPayloadKey
import sg.com.selsadex.platform.android.alvator.core.screenViewSessionUpdateEventRuleset
import sg.com.selsadex.platform.android.alvator.core.with
import sg.com.selsadex.platform.android.alvator.dispatcher.AlvatorUserInteractionCallbacks
import sg.com.selsadex.platform.android.alvator.dispatcher.ComscoreEventDispatcher
import sg.com.selsadex.platform.android.alvator.dispatcher.EventDispatcherCreator
import sg.com.selsadex.platform.android.alvator.dispatcher.EventDispatcherRegistry
import sg.com.selsadex.platform.android.alvator.dispatcher.GfkEventDispatcher
import sg.com.selsadex.platform.android.alvator.dispatcher.GoogleAnalyticsEventDispatcher
import sg.com.selsadex.platform.android.alvator.dispatcher.NeuronEventDispatcher
import sg.com.selsadex.platform.android.alvator.dispatcher.WelredorEventDispatcher
import sg.com.selsadex.platform.android.alvator.payloadenhancer.PayloadEnhancer
import sg.com.selsadex.platform.android.alvator.screenviewsession.ScreenViewSession
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.androidlogger.TimberLogger
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.datetime.clock.SystemClock
import sg.com.selsadex.platform.android.commonutil.uniqueidgen.UniqueIdGenerator
import sg.com.selsadex.platform.android.commonutil.uniqueidgen.UniqueIdGeneratorImpl

/**
 * The [Alvator] the app uses: each event goes, named and shaped by the config's ruleset, to the
 * dispatcher of every destination that supports it, one event at a time and in the order sent.
 */
class AlvatorImpl internal constructor(
    context: Context,
    override val logger: AndroidLogger,
    private val clock: Clock,
    uniqueIdGenerator: UniqueIdGenerator,
    creatorMap: Map<AnalyticsServiceType, EventDispatcherCreator>,
) : Alvator {

    /**
     * Wires the system clock, the ID generator and one dispatcher creator for each of the five
     * services. The internal constructor lets other pieces be supplied instead.
     */
    constructor(context: Context, logger: AndroidLogger = TimberLogger()) : this(
        context, logger, SystemClock(), UniqueIdGeneratorImpl(context), mapOf(
            AnalyticsServiceType.GoogleAnalytics to GoogleAnalyticsEventDispatcher.Creator,
            AnalyticsServiceType.Comscore to ComscoreEventDispatcher.Creator,
            AnalyticsServiceType.Gfk to GfkEventDispatcher.Creator,
            AnalyticsServiceType.Neuron to NeuronEventDispatcher.Creator,
            AnalyticsServiceType.Welredor to WelredorEventDispatcher.Creator,
        ),
    )

    private val registry = EventDispatcherRegistry(context, logger, LOG_TAG, { logger.withTag(LOG_TAG).error(it, "Dispatcher error") }, creatorMap)

    private val payloadEnhancer = PayloadEnhancer(this, uniqueIdGenerator)

    /**
     * A SupervisorJob keeps one failed task from cancelling the scope. Parallelism 1 means no two
     * launched tasks run at once, so these tasks never touch the ruleset or the screen view
     * session concurrently.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    override var config: AlvatorConfig = AlvatorConfig()
        private set

    /** The config's ruleset with Alvator's own session event and Neuron's default names. */
    private var ruleset: Ruleset = config.ruleset

    /**
     * Lifecycle callbacks are registered only when the application context is an Application. The
     * default config is applied at once, so the ruleset and the registry start in step.
     */
    init {
        (context.applicationContext as? Application)
            ?.registerActivityLifecycleCallbacks(AlvatorUserInteractionCallbacks(registry))
        applyConfig()
    }

    override fun setConfig(config: AlvatorConfig): Alvator = apply {
        this.config = config
        applyConfig()
    }

    /**
     * The block changes the current config object in place, so applyConfig must follow to rebuild
     * the ruleset from it.
     */
    override fun updateConfig(block: AlvatorConfig.() -> Unit): Alvator = apply {
        block(config)
        applyConfig()
    }

    private fun applyConfig() {
        // Passes an event ruleset holding only the screen view session update entry to with. It
        // then fills in missing Neuron defaults on every merged entry before any dispatch reads
        // it.
        ruleset = config.ruleset.with(eventRuleset = emptyMap<Event, EventRuleset>() + screenViewSessionUpdateEventRuleset).also { merged ->
            merged.eventRuleset.values.forEach { it.populateNeuronDefaultsIfMissing() }
        }
        // A failing registry update is logged and swallowed, while the ruleset has already been
        // replaced above.
        try {
            registry.updateConfig(config)
        } catch (e: Exception) {
            logger.withTag(LOG_TAG).error(e, "Failed to configure the event dispatchers")
        }
    }

    override fun installInLifecycle(lifecycle: Lifecycle) = registry.installInLifecycle(lifecycle)

    override fun sendEvent(event: Event, payload: Map<String, Any>) {
        scope.launch {
            // If enhancement throws, the original payload is sent unchanged, so the event is not
            // dropped.
            val enhanced = try {
                payloadEnhancer.enhance(payload)
            } catch (e: Exception) {
                logger.withTag(LOG_TAG).error(e, "Failed to enhance the payload of ${event.name}")
                payload
            }
            // This runs only when the ruleset allows a session update for this event and payload.
            // The stored session's report goes out before the new session is stored and before the
            // event itself, with its duration cut to whole seconds: 95.7 s gives 95. With no
            // stored session, nothing is reported.
            if (ruleset.canDispatchScreenViewSessionUpdate(event, enhanced)) {
                // A new screen view ends the one before it, which is reported with its duration.
                registry.screenViewSession?.let { previous ->
                    dispatch(
                        InternalAlvatorEvent.ScreenViewSessionUpdate,
                        previous.payload + (InternalPayloadKey.ScreenViewSessionParameter.value to previous.duration.inWholeSeconds),
                    )
                }
                registry.screenViewSession = ScreenViewSession(enhanced, clock)
            }
            dispatch(event, enhanced)
        }
    }

    private suspend fun dispatch(event: Event, payload: Payload) {
        // Each destination that supports the event gets its own payload. A service with no name
        // for the event is skipped, and missing required keys only produce a debug log. The
        // allowed keys, under their custom names, go on top of the static payload, and the
        // right-hand map wins. So a static {"a":1} plus a payload {"x":2}, with x renamed to a,
        // sends {"a":2}.
        ruleset.eventDestinations.filter { ruleset.isEventSupported(it, event) }.forEach { service ->
            val eventName = ruleset.getEventName(service, event) ?: return@forEach
            ruleset.findMissingPayloadKeys(service, event, payload.keys).takeIf { it.isNotEmpty() }?.let {
                logger.withTag(LOG_TAG).debug("${event.name} for $service is missing payload keys: $it")
            }
            val servicePayload = ruleset.getStaticPayload(service, event) + payload
                .filterKeys { ruleset.shouldDispatchEventWithPayloadKey(service, event, it) }
                .mapKeys { ruleset.getPayloadKeyCustomName(service, event, it.key) }
            // A failure for one service is logged, and the loop goes on to the next destination.
            try {
                registry.dispatchEvent(service, eventName, servicePayload)
            } catch (e: Exception) {
                logger.withTag(LOG_TAG).error(e, "Failed to dispatch ${event.name} to $service")
            }
        }
    }

    override fun handleAction(
        action: AlvatorAction,
        analyticsServiceType: AnalyticsServiceType,
        actionHandler: (Any?) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The callbacks run on the scope's IO thread, not on the caller's. An exception goes to
        // onError, and actionHandler is then not called.
        scope.launch {
            val result = try {
                handleAction(action, analyticsServiceType)
            } catch (e: Exception) {
                onError(e)
                return@launch
            }
            actionHandler(result)
        }
    }

    override suspend fun handleAction(action: AlvatorAction, analyticsServiceType: AnalyticsServiceType): Any? =
        registry.handleAction(action, analyticsServiceType)

    private companion object {
        const val LOG_TAG = "Alvator"
    }
}
