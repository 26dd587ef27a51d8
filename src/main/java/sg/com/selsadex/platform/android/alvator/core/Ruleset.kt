/*
 * Answers, for one service and event, whether the event is sent, under what name, with what static
 * payload, which payload keys are kept and renamed, and which expected keys are missing. Rules for
 * the specific event come from eventRuleset, and generalPayloadKeyRuleset gives per-key rules
 * shared by all events. An event is supported only if the service is in eventDestinations and the
 * event's ruleset names it; the secondary constructor starts with an empty destination set, so
 * nothing is supported until services are added.
 */
package sg.com.selsadex.platform.android.alvator.core

data class Ruleset(
    val eventDestinations: MutableSet<AnalyticsServiceType> = mutableSetOf(),
    val eventRuleset: Map<Event, EventRuleset> = mutableMapOf(),
    val generalPayloadKeyRuleset: Map<String, PayloadKeyRuleset> = mutableMapOf()
) {

    /** The form the standard ruleset is written in; it names no destinations. */
    constructor(event: Map<Event, EventRuleset>, payloadKey: Map<String, PayloadKeyRuleset>) :
        this(mutableSetOf(), event, payloadKey)

    /**
     * Determines if an event is supported by a given [AnalyticsServiceType].
     */
    fun isEventSupported(
        analyticsServiceType: AnalyticsServiceType,
        event: Event
    ): Boolean = analyticsServiceType in eventDestinations &&
        eventRuleset[event]?.eventNames?.keys?.contains(analyticsServiceType) == true

    /**
     * True only for a non-empty payload on ScreenView or VirtualScreenView, and only when some
     * destination supports ScreenViewSessionUpdate.
     */
    internal fun canDispatchScreenViewSessionUpdate(event: Event, payload: Payload): Boolean {
        return payload.isNotEmpty() && eventDestinations.any { analyticsServiceType ->
            isEventSupported(analyticsServiceType, InternalAlvatorEvent.ScreenViewSessionUpdate) &&
                    (event == AlvatorEvent.ScreenView || event == AlvatorEvent.VirtualScreenView)
        }
    }

    internal fun findMissingPayloadKeys(
        analyticsServiceType: AnalyticsServiceType,
        event: Event,
        payloadKeys: Set<String>
    ): Set<String> {
        // An unknown event or a service with no expected keys yields no missing keys; expected {a,
        // b} against payload keys {b, c} gives {a}.
        val expectedKeys = eventRuleset[event]?.expectedPayloadKeys?.get(analyticsServiceType).orEmpty()
        return expectedKeys.minus(payloadKeys)
    }

    internal fun getEventName(
        analyticsServiceType: AnalyticsServiceType,
        event: Event
    ) = eventRuleset[event]?.eventNames?.get(analyticsServiceType)

    internal fun getPayloadKeyCustomName(
        analyticsServiceType: AnalyticsServiceType,
        event: Event,
        payloadKey: String
    ): String {
        val payloadKeyRulesetForEvent = eventRuleset[event]?.eventPayloadKeyRuleset?.get(payloadKey)
        val generalPayloadKeyRuleset = generalPayloadKeyRuleset[payloadKey]
        // A rename set for this event wins over the general one, and with neither the key keeps
        // its own name.
        return payloadKeyRulesetForEvent?.customNames?.get(analyticsServiceType)
            ?: generalPayloadKeyRuleset?.customNames?.get(analyticsServiceType)
            ?: payloadKey
    }

    /**
     * Gives an empty map when the event or the service has no static payload.
     */
    internal fun getStaticPayload(
        analyticsServiceType: AnalyticsServiceType,
        event: Event
    ) = eventRuleset[event]?.staticPayload?.get(analyticsServiceType) ?: emptyMap()

    internal fun shouldDispatchEventWithPayloadKey(
        analyticsServiceType: AnalyticsServiceType,
        event: Event,
        payloadKey: String
    ): Boolean {
        val eventRuleset = eventRuleset[event]
        val generalPayloadKeyRuleset = generalPayloadKeyRuleset[payloadKey]
        val payloadKeyRulesetForEvent = eventRuleset?.eventPayloadKeyRuleset?.get(payloadKey)

        // Exclusions add up: the general rule or the event's own rule can each drop the key, and
        // neither can bring back a key the other excludes.
        return isEventSupported(analyticsServiceType, event) &&
            analyticsServiceType !in generalPayloadKeyRuleset?.excludeFrom.orEmpty() &&
            analyticsServiceType !in payloadKeyRulesetForEvent?.excludeFrom.orEmpty()
    }
}
