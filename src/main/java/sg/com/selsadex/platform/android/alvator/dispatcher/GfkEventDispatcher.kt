/*
 * Sends Gfk impressions through an S2SAgent, which updateConfig builds from the config URL and
 * media id or replaces with an injected fake agent. dispatchEvent requires an agent and the event
 * name "default". It then reduces the payload to a single user type code taken from the
 * subscription type. updateConfig compares configs, so an unchanged config keeps the existing
 * agent.
 */
package sg.com.selsadex.platform.android.alvator.dispatcher

import android.content.Context
import com.cyvinex.s2s.s2sagent.S2SAgent
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.alvator.config.GfkConfig
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction
import sg.com.selsadex.platform.android.alvator.core.payload.AlvatorPayloadKey

/**
 * An [EventDispatcher] for logging events to GFK.
 */
internal class GfkEventDispatcher(
    private val context: Context,
    private val logger: AndroidLogger,
    private val logTag: String,
    private val fakeS2SAgent: S2SAgent? = null,
) : EventDispatcher {

    companion object Creator : EventDispatcherCreator {

        override fun create(
            context: Context,
            logger: AndroidLogger,
            logTag: String,
            errorListener: (Throwable) -> Unit,
        ): EventDispatcher {
            // The fake agent stays null, so the real S2SAgent is built during configuration; the
            // error listener is not used.
            return GfkEventDispatcher(context = context, logger = logger, logTag = logTag)
        }

        /** The only event name accepted by this dispatcher. */
        const val EVENT_NAME = "default"
    }

    // State.
    private var gfkConfig: GfkConfig? = null
    /**
     * Null until a Gfk config arrives, unless a fake agent was injected.
     */
    private var agent: S2SAgent? = null

    @Throws(IllegalArgumentException::class)
    override suspend fun dispatchEvent(eventName: String, payload: Map<String, Any>) {
        // Fails with IllegalArgumentException when no agent exists, for example before any Gfk
        // config has been applied.
        val currentAgent = requireNotNull(value = agent) {
            """
            Gfk config is not set. Skipping dispatch of Gfk event: 
            $eventName with payload: $payload
            """.singleLine()
        }
        require(value = eventName == EVENT_NAME) {
            """
            Failed to dispatch Gfk event: $eventName with payload: $payload. 
            Expected event name to be: $EVENT_NAME.
            """.singleLine()
        }
        val payloadKey = AlvatorPayloadKey.Gfk.UserSubscriptionType.value
        // The value must be the enum itself; a string such as "Paid" fails the cast and throws.
        val userSubscriptionType = payload[payloadKey] as? GfkConfig.UserSubscriptionType ?: throw IllegalArgumentException(
            """
                Failed to dispatch Gfk event: $eventName with payload: $payload. 
                Expected payload to contain key: $payloadKey with value of 
                type: UserSubscriptionType.
                """.singleLine(),
        )
        // Paid and Lite share code "1", Registered is "2" and LoggedOut is "3".
        val usertype: String = when (userSubscriptionType) {
            GfkConfig.UserSubscriptionType.Paid -> "1"
            GfkConfig.UserSubscriptionType.Lite -> "1"
            GfkConfig.UserSubscriptionType.Registered -> "2"
            GfkConfig.UserSubscriptionType.LoggedOut -> "3"
        }
        // Only the user type code is sent; all other payload entries are dropped.
        val gfkPayload = mapOf(payloadKey to usertype)
        logger.withTag(tag = logTag).debug("Dispatching Gfk event: $eventName with payload: $gfkPayload")
        currentAgent.impression(eventName, LinkedHashMap<String, Any>(gfkPayload))
    }

    override fun updateConfig(config: AlvatorConfig) {
        val newConfig = config.gfkConfig
        var newAgent: S2SAgent? = null
        if (newConfig != null) {
            // A new S2SAgent is only created when the Gfk config changes.
            if (gfkConfig != newConfig) {
                gfkConfig = newConfig
                logger.withTag(tag = logTag).debug("Updating Gfk config: $newConfig")
                // An injected fake takes precedence over a new S2SAgent, even when the config
                // changes.
                newAgent = fakeS2SAgent ?: S2SAgent(newConfig.configUrl, newConfig.mediaId, context)
            } else {
                // An equal config reuses the existing agent instead of building a new one.
                newAgent = agent
            }
        }
        // A null config clears the stored config, so adding the same settings again later builds a
        // fresh agent.
        gfkConfig = newConfig
        // Without a Gfk config, only the fake agent (if any) is kept.
        agent = newAgent ?: fakeS2SAgent
    }
}
