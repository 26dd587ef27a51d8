package sg.com.selsadex.platform.android.cablecar.api

/**
 * Represents the neuron response
 *
 * @param token the token returned from the api
 * @param message message returned from the api
 */
data class NeuronSendResponse(
  val token: String?,
  val message: String?
)
