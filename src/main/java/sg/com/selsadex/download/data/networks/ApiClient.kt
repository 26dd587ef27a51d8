/*
 * Builds a Retrofit-backed download service for callers that read the client property.
 */
package sg.com.selsadex.download.data.networks

import retrofit2.Retrofit

class ApiClient {
    /**
     * Each read builds a new Retrofit instance and service proxy; no converter is added, which
     * works because the service only returns raw ResponseBody.
     */
    val client: IDownloadService
        get() {
            val retrofit = Retrofit.Builder()
                .baseUrl("http://localhost.com")
                .build()
            return retrofit.create(IDownloadService::class.java)
        }
}
