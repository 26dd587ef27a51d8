package sg.com.selsadex.platform.android.retailconnect.linkconverter.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * Retrofit service that fetches the merchant domain mappings
 */
internal interface ApiService {

    /**
     * Relative path, resolved against the base URL; the raw body is returned unparsed.
     */
    @GET("assets/merchant-domains.json")
    suspend fun fetchDomainMappings(): Response<ResponseBody>
}
