/*
 * Holds one event's rules per analytics service: the name each service receives, per-key payload
 * rules, a static payload and the keys each service expects. populateNeuronDefaultsIfMissing fills
 * in Neuron from the Google Analytics settings by writing into these maps in place, so they must
 * be mutable when it runs.
 */
package sg.com.selsadex.platform.android.alvator.core

import sg.com.selsadex.platform.android.cablecar.DataField

data class EventRuleset(
    val eventNames: MutableMap<AnalyticsServiceType, String> = mutableMapOf(),
    val eventPayloadKeyRuleset: MutableMap<String, PayloadKeyRuleset> = mutableMapOf(),
    val staticPayload: MutableMap<AnalyticsServiceType, Payload> = mutableMapOf(),
    val expectedPayloadKeys: Map<AnalyticsServiceType, MutableSet<String>> = mutableMapOf()
) {

    internal fun populateNeuronDefaultsIfMissing() {
        val gaEventName = eventNames[AnalyticsServiceType.GoogleAnalytics]
        val neuronEventName = eventNames[AnalyticsServiceType.Neuron]
        // Acts only when Neuron has no usable name but Google Analytics has one. For example, with
        // the Google Analytics name "purchase", Neuron gets the name "Generic", and its static
        // payload is the Google Analytics static payload plus the DataField.EVENT key set to
        // "purchase".
        if (neuronEventName.isNullOrBlank() && !gaEventName.isNullOrBlank()) {
            eventNames[AnalyticsServiceType.Neuron] = "Generic"
            val basePayload = staticPayload[AnalyticsServiceType.GoogleAnalytics].orEmpty()
            // Because the event entry is added last with +, it replaces any value the Google
            // Analytics payload already had under that key.
            staticPayload[AnalyticsServiceType.Neuron] =
                basePayload + mapOf(DataField.EVENT.value to gaEventName)
            // Each key rule then copies its Google Analytics exclusion to Neuron, and its Google
            // Analytics custom name unless Neuron already has one.
            eventPayloadKeyRuleset.values.forEach { rule -> rule.mirrorGoogleAnalyticsToNeuron() }
        }
    }
}

/**
 * The form the standard ruleset is written in: the included payload is the static payload, and the
 * excluded payload lists the keys each service expects.
 */
fun EventRuleset(
    eventName: MutableMap<AnalyticsServiceType, String>,
    payloadKey: MutableMap<String, PayloadKeyRuleset> = mutableMapOf(),
    includedPayload: MutableMap<AnalyticsServiceType, Payload> = mutableMapOf(),
    excludedPayload: Map<AnalyticsServiceType, Set<String>> = emptyMap(),
): EventRuleset = EventRuleset(
    eventNames = eventName,
    eventPayloadKeyRuleset = payloadKey,
    staticPayload = includedPayload,
    expectedPayloadKeys = excludedPayload.mapValues { it.value.toMutableSet() },
)
