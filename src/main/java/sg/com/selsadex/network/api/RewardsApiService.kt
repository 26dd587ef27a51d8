/*
 * Declares the Retrofit endpoints for rewards: a paged campaign read per publication, and a POST
 * that records article reading. Both decode into a DataResponse wrapper and report a non-2xx
 * status through onError.
 */
package sg.com.selsadex.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import sg.com.selsadex.network.model.internal.DataResponse
import sg.com.selsadex.network.model.rewards.CampaignServerResponse
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleRequest
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleServerResponse

interface RewardsApiService {

    @GET("rewards/campaign/{publication}")
    fun getCampaign(
        @Path("publication") publication: String,
        @Query("page") page: String
    ): Single<DataResponse<CampaignServerResponse>>

    /**
     * Unlike getCampaign, this path has no publication segment, and the request body is the only
     * argument.
     */
    @POST("rewards/ralph/dailycount")
    fun trackUserReadingArticle(
        @Body request: TrackUserReadingArticleRequest
    ): Single<DataResponse<List<TrackUserReadingArticleServerResponse>>>
}
