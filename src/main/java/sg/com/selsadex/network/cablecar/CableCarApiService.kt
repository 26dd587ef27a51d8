/*
 * Retrofit endpoint that POSTs a Neuron as a JSON body to the full URL given on each call; the
 * response body may be null.
 */
package sg.com.selsadex.network.cablecar

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import sg.com.selsadex.network.model.cablecar.CableCarResponse
import sg.com.selsadex.network.model.cablecar.Neuron

internal interface CableCarApiService {
    @Headers("Content-Type: application/json")
    @POST
    suspend fun send(@Url url: String, @Body neuron: Neuron): CableCarResponse?
}
