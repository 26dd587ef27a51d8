package sg.com.selsadex.platform.android.cablecar.api

/**
 * Defines a client to create instances of a [NeuronService]
 */
interface NeuronServiceClient {

  /**
   * Callers supply the API key and the debug flag whenever a service is created.
   */
  fun createNeuronService(apiKey: String, isDebugBuild: Boolean): NeuronService
}
