/*
 * Merges rulesets. The parameter-style overload wraps its arguments in a Ruleset and delegates to
 * the Ruleset-to-Ruleset merge. That merge unions destinations and merges event entries, and uses
 * mergePayloadKeyRulesets for both general and per-event key rules. Each result is a new Ruleset
 * built from copied collections, so the inputs' top-level maps and sets stay unchanged.
 */
package sg.com.selsadex.platform.android.alvator.core

fun Ruleset.with(
    eventDestinations: Set<AnalyticsServiceType> = emptySet(),
    eventRuleset: Map<Event, EventRuleset> = emptyMap(),
    generalPayloadKeyRuleset: Map<String, PayloadKeyRuleset> = emptyMap()
): Ruleset = this.with(
    Ruleset(
        eventDestinations = eventDestinations.toMutableSet(),
        eventRuleset = eventRuleset.toMutableMap(),
        generalPayloadKeyRuleset = generalPayloadKeyRuleset.toMutableMap()
    )
)

fun Ruleset.with(other: Ruleset) : Ruleset {
    val eventDestinations = (eventDestinations + other.eventDestinations).toMutableSet()

    val eventRuleset = eventRuleset.toMutableMap()
    // Events found only in this ruleset keep their EventRuleset object as is, and the merge lambda
    // runs only for events present on both sides.
    other.eventRuleset.forEach { (event, newEventRuleset) ->
        // Entries of the other ruleset win over existing ones
        eventRuleset.merge(event, newEventRuleset) { old, new ->
            EventRuleset(
                eventNames = (old.eventNames + new.eventNames).toMutableMap(),
                eventPayloadKeyRuleset = mergePayloadKeyRulesets(old.eventPayloadKeyRuleset, new.eventPayloadKeyRuleset),
                staticPayload = (old.staticPayload + new.staticPayload).toMutableMap(),
                expectedPayloadKeys = (old.expectedPayloadKeys + new.expectedPayloadKeys).toMutableMap()
            )
        }
    }

    val generalPayloadKeyRuleset = mergePayloadKeyRulesets(this.generalPayloadKeyRuleset, other.generalPayloadKeyRuleset)

    return Ruleset(
        eventDestinations = eventDestinations,
        generalPayloadKeyRuleset = generalPayloadKeyRuleset,
        eventRuleset = eventRuleset
    )
}

/**
 * For a key in both maps, excluded destinations are unioned and custom names combined with the
 * second map winning; e.g. Neuron to "a" in one and Neuron to "b" in two gives Neuron to "b".
 */
fun mergePayloadKeyRulesets(
    one: Map<String, PayloadKeyRuleset>,
    two: Map<String, PayloadKeyRuleset>
) = one.toMutableMap().apply{  two.forEach { (key, payloadKeyRuleset) ->
    merge(key, payloadKeyRuleset) { old, new ->
        PayloadKeyRuleset(
            excludeFrom = (old.excludeFrom + new.excludeFrom).toMutableSet(),
            customNames = (old.customNames + new.customNames).toMutableMap()
        )
    }
} }
