/*
 * Forwards analytics events to a Welredor client: updateConfig builds or adopts the client once,
 * and dispatchEvent then routes page-tracking and identity events to private helpers that read
 * typed values out of a string-keyed payload. Page tracking turns the payload into EventProperties
 * and swaps the stored PageTracker, closing the previous one first. Identity updates always send
 * an app-scoped user id alias and, when an email is present, a SHA-256 hex alias of it. The
 * pageTracker field is shared state between dispatch and the pause, resume and destroy callbacks.
 * Calls must follow updateConfig, or dispatch and action handling throw.
 */
package sg.com.selsadex.platform.android.alvator.dispatcher

import android.content.Context
import android.net.Uri
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import com.welredor.android.Welredor
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.runBlocking
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.commonutil.uniqueidgen.UniqueIdGenerator
import sg.com.selsadex.platform.android.commonutil.uniqueidgen.UniqueIdGeneratorImpl
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction
import sg.com.selsadex.platform.android.alvator.core.payload.AlvatorPayloadKey

/**
 * Sends events to Welredor. Only page tracking and identity updates are accepted, and it keeps at
 * most one active page tracker, which the lifecycle callbacks forward to.
 */
internal class WelredorEventDispatcher(
    private val context: Context,
    private val logger: AndroidLogger,
    private val logTag: String,
    private val uniqueIdGenerator: UniqueIdGenerator,
    private val fakeWelredor: Welredor? = null
) : EventDispatcher {

    /**
     * Stays null until updateConfig assigns it, and updateConfig never replaces it afterwards.
     */
    private var welredor: Welredor? = null

    /**
     * Replaced on every trackPage call; the lifecycle callbacks act on whichever tracker is stored
     * here.
     */
    private var pageTracker: PageTracker? = null

    /**
     * Set true by the first updateIdentity and never reset, so trackPage adds an implicit identity
     * update at most once.
     */
    private var identityUpdating = false

    override fun updateConfig(config: AlvatorConfig) {
        // Makes configuration one-shot: once an instance exists, later configs, including a
        // changed Welredor config, are ignored.
        if (welredor != null) return
        var instance = fakeWelredor
        config.welredorConfig?.let {
            logger
                .withTag(logTag)
                .debug("Initializing Welredor with config: $it")
            // An injected fakeWelredor wins over building a new client; UUID.fromString throws
            // IllegalArgumentException if the workspace id or API key is not a valid UUID.
            val created = instance ?: Welredor(
                context = context,
                workspaceId = UUID.fromString(it.workspaceId),
                apiKey = UUID.fromString(it.apiKey),
                aliasProviders = it.aliasProviders
            )
            // Developer mode is on only for DEBUG builds and is applied to the injected instance
            // as well.
            created.setDeveloperMode(config.buildType == AlvatorConfig.BuildType.DEBUG)
            instance = created
        }
        // Assigned even without a Welredor config, so an injected instance is still used
        welredor = instance
    }

    override suspend fun dispatchEvent(eventName: String, payload: Map<String, Any>) {
        // Fails until updateConfig has produced an instance, with or without a Welredor config.
        val welredor = welredor
            ?: throw IllegalArgumentException(
                """
            Welredor config is not set. Skipping dispatch of Welredor event: 
            $eventName with payload: $payload
            """.singleLine()
            )
        // Any other event name fails here with IllegalArgumentException before any state changes.
        require(
            eventName == TRACK_PAGE_EVENT_NAME
                    || eventName == UPDATE_IDENTITY_EVENT_NAME
        ) {
            """
            Failed to dispatch Welredor event: $eventName with payload: $payload. 
            Expected event name to be: $TRACK_PAGE_EVENT_NAME or $UPDATE_IDENTITY_EVENT_NAME.
            """.singleLine()
        }
        when (eventName) {
            TRACK_PAGE_EVENT_NAME -> trackPage(welredor, payload)

            UPDATE_IDENTITY_EVENT_NAME -> updateIdentity(welredor, payload)
        }
    }

    private suspend fun trackPage(welredor: Welredor, payload: Map<String, Any>) {
        if (!identityUpdating) {
            // Ensures an identity exists before the first page is tracked when no explicit
            // identity event came first; the empty map means only the user id alias is sent.
            updateIdentity(welredor, emptyMap())
        }
        // The previous tracker is closed before any payload parsing, so it is closed even if
        // building the new properties throws below.
        runBlocking { pageTracker?.close() }

        val titleKey = AlvatorPayloadKey.Welredor.TrackPageTitle.value
        val urlKey = AlvatorPayloadKey.Welredor.TrackPageUrl.value

        val title = payload[titleKey] as? String
        val url = payload[urlKey] as? String
        // Title and URL are removed from the custom properties because they go to trackPage as
        // separate arguments; for example, {title, url, section} leaves only section here.
        val eventPayload = payload.filter {
            when (it.key) {
                titleKey -> false
                urlKey -> false
                else -> true
            }
        }
        logger
            .withTag(logTag)
            .debug("Tracking page with Welredor payload: $payload")
        // These three properties are added on every page view, whatever the payload holds.
        val props = EventProperties.Builder()
            .with(
                "isp_info",
                EventProperties.ISP_INFO
            )
            .with(
                "geo_info",
                EventProperties.GEO_INFO
            )
            .with(
                "ip_address",
                EventProperties.IP_ADDRESS_HASH
            )
            .apply {
                // Blank strings and lists with no String elements are dropped silently, and
                // non-String list elements are discarded; any type other than String, Int or List,
                // such as Long or Boolean, throws out of dispatchEvent.
                eventPayload.forEach {
                    when (val value = it.value) {
                        is String -> value.takeIf { s -> s.isNotBlank() }
                            ?.let { s -> with(it.key, s) }

                        is Int -> with(it.key, value)

                        is List<*> -> value
                            .filterIsInstance<String>()
                            .takeIf { list -> list.isNotEmpty() }?.let { list ->
                                withStrings(it.key, list)
                            }

                        else -> throw IllegalArgumentException(
                            "Unsupported EventProperties data type for (${it.key}, $value)"
                        )
                    }
                }
            }.build()
        // Blank or missing title and URL become null; a present URL is parsed with Uri.parse.
        pageTracker =
            welredor.trackPage(
                props,
                title?.takeIf { it.isNotBlank() },
                url?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
            )
    }

    private suspend fun updateIdentity(welredor: Welredor, payload: Map<String, Any>) {
        identityUpdating = true
        // A missing or non-String email value yields null, and then only the user id alias is
        // sent.
        @Suppress("DEPRECATION") val email = payload[AlvatorPayloadKey.Welredor.UpdateIdentityUserEmail.value] as? String
        try {
            val welredorAliases = mutableListOf<Alias>()
            // The user id alias is always sent, with 0 as its third argument; the email alias uses
            // 1.
            val userId = uniqueIdGenerator.appStorageScoped()
            logger.withTag(logTag).debug("Setting welredor identity userid: $userId")
            welredorAliases.add(
                Alias.create(
                    "userid",
                    userId,
                    0
                )
            )
            if (!email.isNullOrBlank()) {
                logger.withTag(logTag).debug("Setting welredor email identity: $email")
                val sha256Email = email
                    .trim()
                    .lowercase()
                    .toByteArray()
                    .let {
                        val messageDigest = MessageDigest.getInstance("SHA-256")
                        messageDigest.digest(it)
                    }
                    .joinToString("") { "%02x".format(it) }
                logger
                    .withTag(logTag)
                    .debug("SHA-256 hash of welredor email identity: $sha256Email")
                welredorAliases.add(
                    Alias.create(
                        "ptid",
                        sha256Email,
                        1
                    )
                )
            }
            welredor.setIdentity(welredorAliases)
        } catch (ioe: IOException) {
            logger.withTag(logTag).error("Failed to set welredor user identity", ioe)
        }
    }

    override suspend fun handleAction(action: AlvatorAction): Any? {
        // The initialization check runs first, so an unsupported action on an uninitialized
        // dispatcher reports the initialization error.
        val welredor = welredor
            ?: throw IllegalArgumentException("Did not handle action: $action. Welredor is not initialized.")
        // GetWelredorInstance is the only supported action, and it returns the live instance.
        require(action == AlvatorAction.GetWelredorInstance) {
            """
            Did not handle action: $action. 
            Expected action to be: ${AlvatorAction.GetWelredorInstance}.
            """.singleLine()
        }
        logger.withTag(logTag).debug("Handling action: $action on Welredor.")
        return welredor
    }

    override fun onDestroy() {
        // The tracker is closed but not cleared, so the next trackPage calls close on it again
        // before replacing it.
        pageTracker?.let {
            logger.withTag(logTag).debug("Closing the current welredor page tracker")
            it.close()
        }
    }

    override fun onPause() {
        // Does nothing when no page has been tracked yet.
        pageTracker?.let {
            logger.withTag(logTag).debug("Pausing the current welredor page tracker")
            it.pause()
        }
    }

    override fun onResume() {
        pageTracker?.let {
            logger.withTag(logTag).debug("Resuming the current welredor page tracker")
            it.resume()
        }
    }

    /**
     * Creating the dispatcher does not make a client; the first updateConfig with a Welredor
     * config does that.
     */
    companion object Creator : EventDispatcherCreator {
        /**
         * Callers must pass exactly these strings to dispatchEvent; any other name is rejected.
         */
        const val TRACK_PAGE_EVENT_NAME = "welredor_track_page_event_name"
        const val UPDATE_IDENTITY_EVENT_NAME = "welredor_update_identity_event_name"

        /**
         * errorListener is not passed on, and no Welredor instance is injected, so one is built
         * from the config.
         */
        override fun create(
            context: Context,
            logger: AndroidLogger,
            logTag: String,
            errorListener: (Throwable) -> Unit
        ): EventDispatcher = WelredorEventDispatcher(
            context = context,
            logger = logger,
            logTag = logTag,
            uniqueIdGenerator = UniqueIdGeneratorImpl(context)
        )
    }
}
