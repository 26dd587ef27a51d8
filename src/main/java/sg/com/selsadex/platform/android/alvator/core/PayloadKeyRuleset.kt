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
            customNames[AnalyticsServiceType.Neuron] = gaName
        }
    }
}
