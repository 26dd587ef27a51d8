/*
 * Declares a single streaming GET endpoint that takes the full target URL and request headers on
 * each call.
 */
package sg.com.selsadex.download.data.networks

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IDownloadService {
    /**
     * Streaming makes the body readable as it arrives instead of fully buffered in memory, and the
     * caller must close it.
     */
    @Streaming
    @GET
    fun download(
        @HeaderMap headers: Map<String, String>,
        @Url url: String
    ): Call<ResponseBody>
}
