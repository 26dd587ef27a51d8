/*
 * Suspending contract that posts a Neuron and returns the parsed response, which may be null.
 */
package sg.com.selsadex.network.cablecar

import sg.com.selsadex.network.model.cablecar.CableCarResponse
import sg.com.selsadex.network.model.cablecar.Neuron

interface CableCarApi {
    suspend fun send(neuron: Neuron): CableCarResponse?
}
