/*
 * Builds analytics payloads for the internal search screen and sends them through the
 * AnalyticManager send methods. Screen views first reset analyticHelper to INTERNAL_SEARCH and
 * push the keyword, then create their data. Click events all use the ADVANCED_SEARCH category and
 * the page name "internal search", with their details in clickLabels. Several of those labels are
 * JSON-shaped strings built by hand.
 */
package sg.com.selsadex.app.views.search

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.articles.ArticleAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ScreenName

/**
 * Every ArticleAnalyticManager member is delegated to articleAnalyticManager except
 * sendScreenViewForVirtualPageView, which is overridden below.
 */
class SearchAnalyticManager(
    private val analyticHelper: AnalyticHelper,
    private val articleAnalyticManager: ArticleAnalyticManager
) : AnalyticManager(), ArticleAnalyticManager by articleAnalyticManager {

    fun sendSearchEvent(keyword: String, numberOfResult: Int) {
        val screenName = ScreenName.INTERNAL_SEARCH
        // The helper is given the screen name before createAnalyticsData, so the new data is built
        // after that reset.
        analyticHelper.new(screenName)

        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.internalSearchKeyword = keyword
        // Zero or a negative count gives "no result", so 0 gives "no result" and 12 gives "found
        // result".
        analyticsData.hasSearchResult = if (numberOfResult <= 0) "no result" else "found result"
        sendSearchEvent(analyticsData)
    }

    /**
     * With the default keyword, screenNames is [INTERNAL_SEARCH value, ""], and the empty string
     * is still pushed to the helper.
     */
    fun sendScreenView(keyword: String = "") {
        val screenName = ScreenName.INTERNAL_SEARCH
        analyticHelper.new(screenName)
        analyticHelper.push(keyword)

        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.screenNames = listOf(
            screenName.value,
            keyword
        )
        sendScreenViewEvent(analyticsData)
    }

    /**
     * Uses the same screen names as sendScreenView, but builds virtual page view data, sets the
     * page number and passes true to sendScreenViewEvent.
     */
    override fun sendScreenViewForVirtualPageView(searchKeyword: String, pagination: Int) {
        val screenName = ScreenName.INTERNAL_SEARCH
        analyticHelper.new(screenName)
        analyticHelper.push(searchKeyword)

        val analyticsData = analyticHelper.createAnalyticsDataForVirtualPageView()
        analyticsData.screenNames = listOf(
            screenName.value,
            searchKeyword
        )
        analyticsData.pagination = pagination
        sendScreenViewEvent(analyticsData, true)
    }

    /*
     * Advanced Search
     * entered or selected
     * */

    fun sendAutoKeywordSearchEvent(searchTerm: String) {
        // The first label marks this search as "auto"; sendManualKeywordSearchEvent sends the same
        // event marked "manual".
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.ADVANCED_SEARCH)
        analyticsData.clickAction = ClickAction.SEARCH
        analyticsData.clickLabels = listOf(
            "auto",
            searchTerm
        )
        analyticsData.pageName = "internal search"
        sendClickEvent(analyticsData)
    }

    fun sendManualKeywordSearchEvent(searchTerm: String) {
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.ADVANCED_SEARCH)
        analyticsData.clickAction = ClickAction.SEARCH
        analyticsData.clickLabels = listOf(
            "manual",
            searchTerm
        )
        analyticsData.pageName = "internal search"
        sendClickEvent(analyticsData)
    }

    fun sendAutoCompleteArticleVisibleEvent(articles: List<String>) {
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.ADVANCED_SEARCH)
        analyticsData.clickAction = ClickAction.VISIBLE
        // Positions count from 1, so ["A","B"] gives {"article": [{"title": "A", "position":
        // 1},{"title": "B", "position": 2}]}, and an empty list gives {"article": []}.
        analyticsData.clickLabels = listOf(
            "{\"article\": [${
                articles.mapIndexed { index, s ->
                    "{\"title\": \"$s\", \"position\": ${index + 1}}"
                }.joinToString(",")
            }]}"
        )
        analyticsData.pageName = "internal search"
        sendClickEvent(analyticsData)
    }

    fun sendAutoCompleteArticleClickEvent(articleTitle: String, position: Int) {
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.ADVANCED_SEARCH)
        analyticsData.clickAction = ClickAction.CLICK
        // The position is used exactly as the caller passes it, with no +1 added.
        analyticsData.clickLabels = listOf(
            "{\"article\": [{\"title\": \"$articleTitle\", \"position\": $position}]}"
        )
        analyticsData.pageName = "internal search"
        sendClickEvent(analyticsData)
    }

    fun sendHotKeywordsVisibleEvent(hotKeywords: List<String>) {
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.ADVANCED_SEARCH)
        analyticsData.clickAction = ClickAction.VISIBLE
        // Produces the same numbered array as the article event, under the "popular_search" key.
        analyticsData.clickLabels = listOf(
            "{\"popular_search\": [${
                hotKeywords.mapIndexed { index, s ->
                    "{\"term\": \"$s\", \"position\": ${index + 1}}"
                }.joinToString(",")
            }]}"
        )
        analyticsData.pageName = "internal search"
        sendClickEvent(analyticsData)
    }

    fun sendHotKeywordClickEvent(clickedTerm: String, position: Int) {
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.ADVANCED_SEARCH)
        analyticsData.clickAction = ClickAction.CLICK
        // Here "popular_search" holds a single object, not an array as in the visible event.
        analyticsData.clickLabels = listOf(
            "{\"popular_search\": {\"term\": \"$clickedTerm\", \"position\": $position}}"
        )
        analyticsData.pageName = "internal search"
        sendClickEvent(analyticsData)
    }

    fun sendSearchHistoryVisibleEvent(filteredHistory: List<String>) {
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.ADVANCED_SEARCH)
        analyticsData.clickAction = ClickAction.VISIBLE
        // Numbers the filtered history entries from 1 under "search_history".
        analyticsData.clickLabels = listOf(
            "{\"search_history\": [${
                filteredHistory.mapIndexed { index, s ->
                    "{\"term\": \"$s\", \"position\": ${index + 1}}"
                }.joinToString(",")
            }]}"
        )
        analyticsData.pageName = "internal search"
        sendClickEvent(analyticsData)
    }

    fun sendSearchHistoryItemClickEvent(clickedTerm: String, position: Int) {
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.ADVANCED_SEARCH)
        analyticsData.clickAction = ClickAction.CLICK
        // Like the hot-keyword click, this sends one object rather than an array.
        analyticsData.clickLabels = listOf(
            "{\"search_history\": {\"term\": \"$clickedTerm\", \"position\": $position}}"
        )
        analyticsData.pageName = "internal search"
        sendClickEvent(analyticsData)
    }

    fun sendSearchFilterClickEvent(selectedOption: String) {
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.ADVANCED_SEARCH)
        analyticsData.clickAction = ClickAction.CLICK
        // The label is the selected option alone, with no JSON wrapping.
        analyticsData.clickLabels = listOf(
            selectedOption
        )
        analyticsData.pageName = "internal search"
        sendClickEvent(analyticsData)
    }
}
