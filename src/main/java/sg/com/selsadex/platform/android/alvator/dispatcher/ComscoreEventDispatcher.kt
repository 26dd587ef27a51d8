/*
 * Forwards page-view events and audio-visual start and stop actions to the Comscore Analytics SDK,
 * after setting up that SDK once from the first config that carries Comscore settings.
 * updateConfig must run first: it registers the publisher, applies the update mode, interval and
 * validation mode, starts Analytics and sets the configured flag that dispatchEvent and
 * handleAction require. Four private flags are shared between handleAction and the lifecycle
 * callbacks. With background updates enabled, UX active and inactive notices are sent only on
 * changes of audio-visual or foreground state; otherwise each start or stop action notifies
 * Comscore directly.
 */
package sg.com.selsadex.platform.android.alvator.dispatcher

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.UsagePropertiesAutoUpdateMode
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.alvator.config.ComscoreConfig
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * An [EventDispatcher] for logging events to Comscore.
 */
internal class ComscoreEventDispatcher(
    private val context: Context,
    private val logger: AndroidLogger,
    private val logTag: String,
) : EventDispatcher {

    /**
     * Lets the registry build this dispatcher through its creator map.
     */
    companion object Creator : EventDispatcherCreator {

        /**
         * The error listener is accepted to match the creator signature but is not passed on.
         */
        override fun create(
            context: Context,
            logger: AndroidLogger,
            logTag: String,
            errorListener: (Throwable) -> Unit,
        ): EventDispatcher {
            // The error listener is not used by this dispatcher.
            return ComscoreEventDispatcher(context = context, logger = logger, logTag = logTag)
        }

        /** Used to log page views. */
        const val PAGE_VIEW = "comscore_view_event_name"
    }

    /**
     * Set only after Analytics.start has returned in updateConfig; dispatchEvent and handleAction
     * both refuse to run while it is false.
     */
    private var configured: Boolean = false
    /**
     * True only when the configured update mode is ForegroundAndBackground; it selects which
     * notification rules apply.
     */
    private var backgroundUpdatesEnabled: Boolean = false
    /**
     * Records that onPause ran without a later onResume; it only changes while background updates
     * are enabled.
     */
    private var inBackground: Boolean = false
    /**
     * Makes repeated actions have no effect: a second AudioVisualStart without a stop in between
     * sends nothing.
     */
    private var audioVisualStarted: Boolean = false

    /**
     * Throws IllegalArgumentException before Comscore is configured or for any event name other
     * than PAGE_VIEW, so the caller receives the failure.
     */
    @Throws(IllegalArgumentException::class)
    override suspend fun dispatchEvent(eventName: String, payload: Map<String, Any>) {
        require(value = configured) {
            """
            Comscore config is not set. 
            Skipping dispatch of event: $eventName with payload: $payload
            """.singleLine()
        }
        require(value = eventName == PAGE_VIEW) {
            """
            Failed to dispatch Comscore event: $eventName with payload: $payload. 
            Expected event name to be: $PAGE_VIEW.
            """.singleLine()
        }
        logger.withTag(tag = logTag).debug("Dispatching Comscore event:$PAGE_VIEW with payload: $payload")
        // Comscore takes string labels, so each payload value is sent as its toString(); for
        // example, an Int 3 becomes "3".
        Analytics.notifyViewEvent(payload.mapValues { entry -> entry.value.toString() })
    }

    override suspend fun handleAction(action: AlvatorAction): Any? {
        // Fails until updateConfig has started Analytics; unsupported actions fall through to the
        // interface default, which also throws.
        require(value = configured) { "Did not handle action: $action. Comscore is not initialized." }
        when (action) {
            AlvatorAction.AudioVisualStart -> {
                if (backgroundUpdatesEnabled) {
                    // With background updates on, UX active is sent only if the app is already in
                    // the background; in the foreground the flag is just recorded, so onPause can
                    // send it later.
                    if (!audioVisualStarted) {
                        audioVisualStarted = true
                        if (inBackground) {
                            logger.withTag(tag = logTag).debug(
                                """
                App is in background, and AudioVisual experience has just 
                started/resumed. Notifying Comscore UX active.
                """.singleLine(),
                            )
                            Analytics.notifyUxActive()
                        }
                    }
                } else {
                    // Without background updates, every start notifies Comscore, even a repeated
                    // one.
                    logger.withTag(tag = logTag).debug("Notifying Comscore UX active")
                    Analytics.notifyUxActive()
                }
            }

            AlvatorAction.AudioVisualStop -> {
                if (backgroundUpdatesEnabled) {
                    // Mirrors the start branch: only a running experience can stop, and only a
                    // backgrounded app sends UX inactive.
                    if (audioVisualStarted) {
                        audioVisualStarted = false
                        if (inBackground) {
                            logger.withTag(tag = logTag).debug(
                                """
                App is in background, and AudioVisual experience has just 
                stopped/paused. Notifying Comscore UX inactive.
                """.singleLine(),
                            )
                            Analytics.notifyUxInactive()
                        }
                    }
                } else {
                    logger.withTag(tag = logTag).debug("Notifying Comscore UX inactive")
                    Analytics.notifyUxInactive()
                }
            }

            else -> return super.handleAction(action)
        }
        // A non-null result is needed because EventDispatcherRegistry.handleAction rejects null
        // with requireNotNull.
        return Unit
    }

    override fun onResume() {
        // Runs only when the app actually moves from background to foreground. For example,
        // pausing the app during playback makes onPause send UX active, and resuming it then sends
        // UX inactive here.
        if (backgroundUpdatesEnabled && inBackground) {
            inBackground = false
            if (audioVisualStarted) {
                logger.withTag(tag = logTag).debug(
                    """
                App has come to the foreground, and AudioVisual experience has already started. 
                Notifying Comscore UX inactive.
                """.singleLine(),
                )
                Analytics.notifyUxInactive()
            }
        }
    }

    override fun onPause() {
        // The !inBackground check stops repeated onPause calls from sending UX active twice.
        if (backgroundUpdatesEnabled && !inBackground) {
            inBackground = true
            if (audioVisualStarted) {
                logger.withTag(tag = logTag).debug(
                    """
                App has gone to background, and AudioVisual experience has already started. 
                Notifying Comscore UX active.
                """.singleLine(),
                )
                Analytics.notifyUxActive()
            }
        }
    }

    override fun updateConfig(config: AlvatorConfig) {
        // Setup happens once. A config without Comscore settings leaves configured false, so a
        // later config can still run the setup.
        if (configured) return // Already configured.
        val comscoreConfig = config.comscoreConfig
        if (comscoreConfig != null) {
            logger.withTag(tag = logTag).debug("Initializing Comscore with config: $comscoreConfig")
            // Settings go into the SDK's shared configuration before Analytics.start is called.
            val analyticsConfig = Analytics.getConfiguration()
            analyticsConfig.addClient(
                PublisherConfiguration.Builder()
                    .publisherId(comscoreConfig.publisherId)
                    .build(),
            )
            // A blank name is skipped, so the SDK keeps its own application name.
            if (comscoreConfig.applicationName.isNotBlank()) {
                analyticsConfig.setApplicationName(comscoreConfig.applicationName)
            }
            // Simple mapping of Alvator' own UpdateMode enum to Comscore's auto update mode values
            val updateMode: Int = when (comscoreConfig.updateMode) {
                ComscoreConfig.UpdateMode.ForegroundOnly -> UsagePropertiesAutoUpdateMode.FOREGROUND_ONLY
                ComscoreConfig.UpdateMode.ForegroundAndBackground -> UsagePropertiesAutoUpdateMode.FOREGROUND_AND_BACKGROUND
            }

            // The interval below is passed in whole seconds, truncated: 90.5 seconds becomes 90,
            // while 30 seconds is not applied at all.
            analyticsConfig.setUsagePropertiesAutoUpdateMode(updateMode)
            // Intervals shorter than 60 seconds are not applied.
            comscoreConfig.updateInterval.takeIf { it >= 60.toDuration(DurationUnit.SECONDS) }?.let { updateInterval ->
                analyticsConfig.setUsagePropertiesAutoUpdateInterval(updateInterval.inWholeSeconds.toInt())
            }

            // Enable Comscore's implementation validation mode for debug builds.
            if (config.buildType == AlvatorConfig.BuildType.DEBUG) {
                analyticsConfig.enableImplementationValidationMode()
            }
            // Stored before start, so action and lifecycle handling follow the chosen mode.
            backgroundUpdatesEnabled = comscoreConfig.updateMode == ComscoreConfig.UpdateMode.ForegroundAndBackground
            Analytics.start(context)
            // Set last, so dispatching stays rejected until every setup step, including
            // Analytics.start, has returned.
            configured = true
        }
    }
}
