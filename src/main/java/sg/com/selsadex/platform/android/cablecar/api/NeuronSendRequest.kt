package sg.com.selsadex.platform.android.cablecar.api

/**
 * Data class to hold request for neuron publication
 * @property browserEvents optional List<Map<String, Any?>>
 * @property neuronId required String
 * @property publication required String
 * @property token required String
 */
data class NeuronSendRequest(
  val browserEvents: List<Map<String, Any?>> = listOf(),
  val neuronId: String,
  val publication: String,
  val token: String,
)
