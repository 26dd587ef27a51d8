package sg.com.selsadex.platform.android.alvator.core

data class PayloadKeyRuleset(
    val excludeFrom: MutableSet<AnalyticsServiceType> = mutableSetOf(),
    val customNames: MutableMap<AnalyticsServiceType, String> = mutableMapOf()
) {

    /**
     * Copies Google Analytics exclusion and custom name onto Neuron, but never removes an existing
     * Neuron setting.
     */
    internal fun mirrorGoogleAnalyticsToNeuron() {
        if (excludeFrom.contains(AnalyticsServiceType.GoogleAnalytics)) {
            excludeFrom.add(AnalyticsServiceType.Neuron)
        }
        customNames[AnalyticsServiceType.GoogleAnalytics]?.let { gaName ->
            customNames.getOrPut(AnalyticsServiceType.Neuron) { gaName }
        }
    }
}

/** The form the standard ruleset is written in: masked services get no value under the key. */
fun PayloadKeyRuleset(masked: Collection<AnalyticsServiceType>): PayloadKeyRuleset =
    PayloadKeyRuleset(excludeFrom = masked.toMutableSet())

/** The form the standard ruleset is written in: alter gives the key another name per service. */
fun PayloadKeyRuleset(alter: Map<AnalyticsServiceType, String>): PayloadKeyRuleset =
    PayloadKeyRuleset(customNames = alter.toMutableMap())
