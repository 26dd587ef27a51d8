/*
 * Retrofit endpoint that fetches a user's segment names, with the user id in the path.
 */
package sg.com.selsadex.platform.android.cablecar.segmento.api

import retrofit2.http.GET
import retrofit2.http.Path

interface SegmentoService {
    @GET("downstream/segments/users/{userId}")
    suspend fun fetchSegments(@Path("userId") userId: String): List<String>
}
