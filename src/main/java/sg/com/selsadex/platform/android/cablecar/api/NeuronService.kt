/*
 * Declares a Retrofit call that posts a NeuronSendRequest as JSON to a URL given by the caller and
 * decodes the NeuronSendResponse.
 */
package sg.com.selsadex.platform.android.cablecar.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * NeuronService API interface
 */
interface NeuronService {

  @Headers("Content-Type: application/json")
  @POST
  suspend fun send(@Url url: String, @Body request: NeuronSendRequest): NeuronSendResponse
}
