/*
 * Declares the rewards calls: fetch a page of campaign data and report that a user is reading an
 * article, each as a Single.
 */
package sg.com.selsadex.network.rewards

import io.reactivex.Single
import sg.com.selsadex.network.model.rewards.CampaignResponse
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleRequest
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleServerResponse

interface RewardsApiInterface {
    fun getCampaign(page: String): Single<CampaignResponse>
    fun trackUserReadingArticle(trackUserReadingArticleRequest: TrackUserReadingArticleRequest): Single<TrackUserReadingArticleServerResponse>
}
