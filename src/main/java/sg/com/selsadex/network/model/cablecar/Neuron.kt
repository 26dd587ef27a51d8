/*
 * Moshi-serializable data holding browser events, neuron id, publication and token, each
 * defaulting to empty.
 */
package sg.com.selsadex.network.model.cablecar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Neuron(
    val browserEvents: List<Map<String, Any>> = emptyList(),
    val neuronId: String = "",
    val publication: String = "",
    val token: String = ""
)
