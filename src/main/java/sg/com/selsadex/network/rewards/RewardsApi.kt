/*
 * Calls the rewards service on the publication's base URL. The Retrofit RewardsApiService is
 * created once per instance, and each reply passes through a newly created mapper before it
 * reaches the caller.
 */
package sg.com.selsadex.network.rewards

import io.reactivex.Single
import okhttp3.OkHttpClient
import sg.com.selsadex.network.api.RewardsApiService
import sg.com.selsadex.network.model.rewards.CampaignResponse
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleRequest
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleServerResponse
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.network.util.getBaseUrl
import sg.com.selsadex.platformdata.enums.Publication

open class RewardsApi(
    val publication: Publication,
    okHttpClient: OkHttpClient
) : RewardsApiInterface {
    private val rewardsApiService: RewardsApiService = NetworkUtil.getRetrofit(publication.getBaseUrl(), okHttpClient).create(RewardsApiService::class.java)

    override fun getCampaign(page: String): Single<CampaignResponse> {
        // The publication code from the constructor's Publication is sent along with the page.
        return rewardsApiService.getCampaign(publication.publicationCode, page).map(GetCampaignResponseMapper().map())
    }

    override fun trackUserReadingArticle(trackUserReadingArticleRequest: TrackUserReadingArticleRequest): Single<TrackUserReadingArticleServerResponse> {
        // The tracking request is forwarded unchanged, and no publication code is added here.
        return rewardsApiService.trackUserReadingArticle(trackUserReadingArticleRequest).map(
                TrackUserReadingArticleResponseMapper().map())
    }
}
