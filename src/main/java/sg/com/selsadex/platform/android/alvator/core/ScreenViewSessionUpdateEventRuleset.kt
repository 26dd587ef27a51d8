/*
 * Internal ruleset that sends the screen-view session update event to Neuron as "ScreenUnload",
 * reporting the session parameter key there as "browsingSessionDuration".
 */
package sg.com.selsadex.platform.android.alvator.core

import sg.com.selsadex.platform.android.alvator.core.payload.InternalPayloadKey

internal val screenViewSessionUpdateEventRuleset = mapOf(
    InternalAlvatorEvent.ScreenViewSessionUpdate to EventRuleset(
        eventNames = mutableMapOf(AnalyticsServiceType.Neuron to "ScreenUnload"),
        eventPayloadKeyRuleset = mutableMapOf(
            InternalPayloadKey.ScreenViewSessionParameter.value to PayloadKeyRuleset(
                customNames = mutableMapOf(AnalyticsServiceType.Neuron to "browsingSessionDuration")
            )
        )
    )
)
