package sg.com.selsadex.platform.android.alvator.dispatcher

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AnalyticsServiceType
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction
import sg.com.selsadex.platform.android.alvator.screenviewsession.ScreenViewSession

/**
 * Creates and holds the [EventDispatcher] instances for each [AnalyticsServiceType].
 */
internal class EventDispatcherRegistry(
    private val context: Context,
    private val logger: AndroidLogger,
    private val logTag: String,
    private val errorListener: (Throwable) -> Unit,
    private val creatorMap: Map<AnalyticsServiceType, EventDispatcherCreator>,
) {

    /**
     * Entries are added by updateConfig and never removed, so a service dropped from a later
     * ruleset keeps its dispatcher and its lifecycle callbacks.
     */
    private val eventDispatchers: MutableMap<AnalyticsServiceType, EventDispatcher> = mutableMapOf()

    /**
     * Lifecycle events reach only dispatchers created before the event; one created later misses
     * earlier resume or pause calls.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            eventDispatchers.values.forEach(EventDispatcher::onResume)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            eventDispatchers.values.forEach(EventDispatcher::onPause)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            eventDispatchers.values.forEach(EventDispatcher::onDestroy)
        }
    }

    /**
     * Dispatches a Alvator event named [eventName] with the given [payload] to the analytics
     * service associated with the given [AnalyticsServiceType].
     */
    @Throws(IllegalArgumentException::class)
    suspend fun dispatchEvent(
        analyticsServiceType: AnalyticsServiceType,
        eventName: String,
        payload: Map<String, Any>,
    ) {
        // An unknown service type is silently ignored here, whereas handleAction throws for it.
        eventDispatchers[analyticsServiceType]?.dispatchEvent(eventName, payload)
    }

    /**
     * Passes the given [action] to the [EventDispatcher] for the given [analyticsServiceType] and
     * returns its result.
     */
    @Throws(IllegalArgumentException::class)
    suspend fun handleAction(action: AlvatorAction, analyticsServiceType: AnalyticsServiceType): Any? =
        requireNotNull(
            value = eventDispatchers[analyticsServiceType]?.handleAction(action = action),
            lazyMessage = {
                """
                Did not handle action: $action. 
                No EventDispatcher found for AnalyticsServiceType: $analyticsServiceType
                """.singleLine()
            },
        )

    /** The screen view being timed: user interaction resumes it, an activity stop pauses it. */
    var screenViewSession: ScreenViewSession? = null

    fun onUserInteracted() {
        screenViewSession?.resume()
    }

    fun onStop() {
        screenViewSession?.pause()
    }

    /**
     * Installs this registry's [DefaultLifecycleObserver] in the given [lifecycle].
     */
    fun installInLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(observer = lifecycleObserver)
    }

    /**
     * Gets or creates the [EventDispatcher] for each event destination of the given [config] and
     * calls [EventDispatcher.updateConfig] with it.
     */
    fun updateConfig(config: AlvatorConfig) {
        // Every destination, new or already present, receives updateConfig on each call; each
        // dispatcher decides whether to reapply.
        config.ruleset.eventDestinations.forEach { analyticsServiceName ->
            val serviceDispatcher = eventDispatchers.getOrPut(key = analyticsServiceName) {
                // getValue throws NoSuchElementException when no creator is registered for a
                // destination, so every destination needs an entry in creatorMap.
                val creator = creatorMap.getValue(key = analyticsServiceName)
                creator.create(context = context, logger = logger, logTag = logTag, errorListener = errorListener)
            }
            serviceDispatcher.updateConfig(config = config)
        }
    }
}
