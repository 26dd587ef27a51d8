package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The path has no leading slash, so it resolves beneath the base URL's own path. Non-2xx replies
 * return rather than throw, so callers check isSuccessful.
 */
interface ApiService {

    /**
     * Fetch the recommended products for a given article URL.
     *
     * @param publicationId The publication identifier. Required.
     * @param languageCode The language code. Required.
     * @param articleUrl The article URL. Required.
     */
    @GET(value = "_plat/api/campaign")
    @Headers("Content-Type: application/json")
    suspend fun fetchRecommendedProducts(
        @Query("pub") publicationId: String,
        @Query("lang") languageCode: String,
        @Query("url") articleUrl: String,
    ): Response<RecommendedProductsResponse>
}
