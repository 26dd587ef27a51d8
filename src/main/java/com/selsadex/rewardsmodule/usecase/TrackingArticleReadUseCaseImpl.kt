package com.selsadex.rewardsmodule.usecase

import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.repository.CampaignRepository
import io.reactivex.Single
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleRequest
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleResponse
import sg.com.selsadex.network.rewards.RewardsApiInterface

/**
 * The publication and read threshold come from the article page's campaign unless [publication]
 * is given.
 */
class TrackingArticleReadUseCaseImpl(
    private val articleId: String,
    private val publication: String?,
    private val visitorId: String,
    private val rewardsApi: RewardsApiInterface,
    private val repository: CampaignRepository
) : TrackingArticleReadUseCase {

    override fun trackArticleRead(): Single<TrackingArticleReadEvent> {
        val campaign = repository.getLocalCampaign(CampaignPage.Article)?.data
        val request = TrackUserReadingArticleRequest(
            publication = publication ?: campaign?.publication.orEmpty(),
            action = ACTION_READ,
            mysphid = visitorId,
            articleId = articleId,
            platform = PLATFORM,
            minArticlesReadThreshold = campaign?.minimumArticleThreshold ?: 0
        )
        return rewardsApi.trackUserReadingArticle(request)
            .map<TrackingArticleReadEvent> { response ->
                TrackingArticleReadEvent.Tracked(
                    TrackUserReadingArticleResponse(
                        articlesReadCount = response.streakRecord?.articlesReadCount ?: response.count ?: 0,
                        isDayStreakComplete = response.streakRecord?.isDayStreakComplete ?: false
                    )
                )
            }
            .onErrorReturn { TrackingArticleReadEvent.Failed(it) }
    }

    private companion object {
        const val ACTION_READ = "read"
        const val PLATFORM = "android"
    }
}
