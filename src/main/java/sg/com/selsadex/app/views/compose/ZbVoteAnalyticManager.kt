/*
 * Builds click analytics events for vote cards and sends them through the inherited
 * sendClickEvent. Each event starts from article analytics data when an article is given, or from
 * plain analytics data otherwise. It then gets a category combining page type, vote id and vote
 * title, the CLICK action and a single label naming what was clicked.
 */
package sg.com.selsadex.app.views.compose

import com.sg.valdenia.data.beans.VoteDataInfo
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ClickAction

/**
 * 轻量 Vote 业务 Analytics Manager。
 */
class ZbVoteAnalyticManager(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager() {

    fun createArticleAnalyticsData(
        articleDetailData: BffArticleDetailData?,
        sentimentKeywords: String
    ): AnalyticsData {
        return if (articleDetailData != null) {
            analyticHelper.createAnalyticsDataForBffArticleDetail(articleDetailData, sentimentKeywords)
        } else {
            analyticHelper.createAnalyticsData()
        }
    }

    /**
     * Nulls become empty strings so the category always keeps three parts; for example, page null,
     * id 7 and title Poll give ::7::Poll.
     */
    private fun buildClickCategory(pageType: String?, data: VoteDataInfo?): String {
        val safePageType = pageType ?: ""
        val id = data?.id ?: ""
        val title = data?.title ?: ""
        return listOf(safePageType, id, title).joinToString(separator = "::")
    }

    fun sendVoteAgainClick(
        pageType: String?,
        voteData: VoteDataInfo?,
        articleDetail: BffArticleDetailData? = null,
        sentimentKeywords: String = ""
    ) {
        val data = createArticleAnalyticsData(articleDetail, sentimentKeywords)
        data.clickCategory = buildClickCategory(pageType, voteData)
        data.clickAction = ClickAction.CLICK
        // Vote-again events always carry this fixed label rather than an option title.
        data.clickLabels = listOf("vote again")
        sendClickEvent(data)
    }

    fun sendVoteClick(
        pageType: String?,
        selectedOptionTitle: String?,
        voteData: VoteDataInfo?,
        articleDetail: BffArticleDetailData? = null,
        sentimentKeywords: String = ""
    ) {
        val data = createArticleAnalyticsData(articleDetail, sentimentKeywords)
        data.clickCategory = buildClickCategory(pageType, voteData)
        data.clickAction = ClickAction.CLICK
        // A missing option title still yields exactly one label, an empty string.
        data.clickLabels = listOf(selectedOptionTitle ?: "")
        sendClickEvent(data)
    }

    companion object
}
