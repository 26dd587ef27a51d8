/*
 * Neuron request settings; every field defaults to an empty string or false, and the outer fields
 * stay mutable.
 */
package sg.com.selsadex.platform.android.alvator.config

/**
 * Config for Neuron requests.
 */
data class NeuronConfig(
    var apiKey: String = "",
    var appName: String = "",
    var hostUrl: String = "",
    var segmentoConfig: SegmentoConfig = SegmentoConfig()
) {
    data class SegmentoConfig(
        val baseUrl: String = "",
        val shouldFetchSegments: Boolean = false,
        val signingKey: String = ""
    )
}
