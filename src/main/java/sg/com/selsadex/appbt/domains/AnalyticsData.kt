/*
 * Holds the values for one analytics event in mutable fields and turns them into an Android Bundle
 * keyed by AnalyticKey values. Callers create an instance through the companion invoke and fill
 * fields inside a receiver block, optionally using the setters that copy an enum's value string.
 * They then call toBundle. toBundle joins list fields into single strings and converts durations
 * to whole seconds. It drops nulls, blank strings, negative pagination and non-positive reading
 * time, then writes each remaining value with the matching typed put call.
 */
package sg.com.selsadex.appbt.domains

import android.os.Bundle
import kotlin.time.Duration
import sg.com.selsadex.appbt.domains.AnalyticManager.AnalyticKey
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.model.Keyword

/**
 * Every field defaults to null or an empty list, so a field left unset is left out of the bundle.
 * As a data class, its equals and copy cover every constructor field.
 */
data class AnalyticsData(
    var level2SiteName: String? =null,
    var chapter1: String? = null,
    var chapter2: String? = null,
    var chapter3: String? = null,
    var screenNames: List<String> = emptyList(),
    var pageName: String? = null,
    var contentType: AnalyticManager.ContentType? = null,
    var contentCategory: AnalyticManager.ContentCategory? = null,
    var deviceId: String? = null,
    var adsId: String? = null,
    var lotameId: String? = null,
    var visitorId: String? = null,
    var linkedVisitorId: String? = null,
    var visitorCategory: VisitorCategory? = null,
    var serviceFlag: String? = null,
    var url: String? = null,
    var articleAuthors: List<Author> = emptyList(),
    var articleId: String? = null,
    var clickCategory: String? = null,
    var clickText: AnalyticManager.ClickText? = null,
    var clickAction: AnalyticManager.ClickAction? = null,
    var clickLabels: List<String> = emptyList(),
    var clickTitle: String? = null,
    var publicationDate: String? = null,
    var from: String? = null,
    var internalSearchKeyword: String? = null,
    var hasSearchResult: String? = null,
    var source: String? = null,
    var medium: String? = null,
    var campaign: String? = null,
    var term: String? = null,
    var content: String? = null,
    var pagination: Int? = null,
    var keywords: List<Keyword> = emptyList(),
    var grapeshotKeywords: String? = null,
    var language: String? = null,
    var userKeywords: List<Keyword> = emptyList(),
    var articleReadTimeMins: Int? = null,
    var articleSource: String? = null,
    var cueArticleId: String? = null,
    var videoTotalLength: Duration? = null,
    var videoCurrentTime: Duration? = null,
    var podcastTotalLength: Duration? = null,
    var podcastCurrentTime: Duration? = null,
    var seekStartTime: Duration? = null,
) {

    companion object {
        /**
         * Lets callers write AnalyticsData { pageName = "home" }: it creates a default instance,
         * runs the block with that instance as receiver, and returns the same instance.
         */
        operator fun invoke(block: AnalyticsData.() -> Unit): AnalyticsData {
            val data = AnalyticsData()
            block(data)
            return data
        }
    }

    /**
     * Set click label
     */
    fun setClickLabel(screenName: AnalyticManager.ScreenName) {
        // Replaces any existing labels with a one-element list, so toBundle later emits only that
        // screen name's value, with no "::" separator.
        this.clickLabels = listOf(screenName.value)
    }

    /**
     * Set click category
     */
    fun setClickCategory(clickCategory: AnalyticManager.ClickCategory) {
        // Stores the enum's value string rather than the enum, because clickCategory is a plain
        // String field that toBundle passes through unchanged.
        this.clickCategory = clickCategory.value
    }

    /**
     * Setter for [AnalyticManager.AnalyticKey.LEVEL2SITENAME]
     */
    fun setLevel2SiteName(screenName: AnalyticManager.ScreenName) {
        this.level2SiteName = screenName.value
    }

    // concatenate a list of strings into one string.
    private fun concatenateListOfStrings(sequence: CharSequence, list: List<String>): String {
        // Blank entries are removed before joining, so listOf("home", " ", "news") joined with
        // "::" gives "home::news". An empty or all-blank list gives an empty string, which
        // toBundle then skips as blank.
        return list.filter { it.isNotBlank() }.joinToString(sequence)
    }

    // concatenate a list of keywords into one string.
    private fun concatenateListOfKeywords(seq: CharSequence, list: List<Keyword>): String {
        // Only each keyword's name is joined, so keywords with blank names disappear from the
        // result.
        return concatenateListOfStrings(seq, list.map { it.name })
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Joined list fields always produce a non-null string, so they survive filterValues.
        // takeIf turns a pagination below zero, or a reading time of zero or less, into null so
        // those keys are dropped. Durations become Long whole seconds, so 90.5 seconds gives 90.
        val model = mapOf(
            AnalyticKey.LEVEL2SITENAME to level2SiteName,
            AnalyticKey.CHAPTER_1 to chapter1,
            AnalyticKey.CHAPTER_2 to chapter2,
            AnalyticKey.CHAPTER_3 to chapter3,
            AnalyticKey.SCREEN_NAME to concatenateListOfStrings("::", screenNames),
            AnalyticKey.SCREEN_NAME_GA3 to concatenateListOfStrings("::", screenNames),
            AnalyticKey.PAGE_NAME to pageName,
            AnalyticKey.CONTENT_TYPE to contentType?.value,
            AnalyticKey.CONTENT_CATEGORY to contentCategory?.value,
            AnalyticKey.DEVICE_ID to deviceId,
            AnalyticKey.SUID to adsId,
            AnalyticKey.LOTAME_ID to lotameId,
            AnalyticKey.VISITOR_ID to visitorId,
            AnalyticKey.LINKED_VISITOR_ID to linkedVisitorId,
            AnalyticKey.VISITOR_CATEGORY to visitorCategory?.value?.toString(),
            AnalyticKey.SERVICE_FLAG to serviceFlag,
            AnalyticKey.URL to url,
            AnalyticKey.ARTICLE_AUTHOR_NAME to concatenateListOfStrings(", ", articleAuthors.map { it.name }),
            AnalyticKey.ARTICLE_ID to articleId,
            AnalyticKey.CLICK_CATEGORY to clickCategory,
            AnalyticKey.CLICK_TEXT to clickText?.value,
            AnalyticKey.CLICK_ACTION to clickAction?.value,
            AnalyticKey.CLICK_LABEL to concatenateListOfStrings("::", clickLabels),
            AnalyticKey.CLICK_TITLE to clickTitle,
            AnalyticKey.PUBLICATION_DATE to publicationDate,
            AnalyticKey.FROM to from,
            AnalyticKey.INTERNAL_SEARCH_KEYWORD to internalSearchKeyword,
            AnalyticKey.HAS_SEARCH_RESULT to hasSearchResult,
            AnalyticKey.SOURCE to source,
            AnalyticKey.MEDIUM to medium,
            AnalyticKey.CAMPAIGN to campaign,
            AnalyticKey.TERM to term,
            AnalyticKey.CONTENT to content,
            AnalyticKey.PAGINATION to pagination?.takeIf { it >= 0 },
            AnalyticKey.KEYWORD to concatenateListOfKeywords(", ", keywords),
            AnalyticKey.GS_KEYWORD to grapeshotKeywords,
            AnalyticKey.LANGUAGE to language,
            AnalyticKey.USER_KEYWORD to concatenateListOfKeywords("|", userKeywords),
            AnalyticKey.READING_TIME to articleReadTimeMins?.takeIf { it > 0 },
            AnalyticKey.ARTICLE_SOURCE to articleSource,
            AnalyticKey.CUE_ARTICLEID to cueArticleId,
            AnalyticKey.VIDEO_TOTAL_LENGTH_SECONDS to videoTotalLength?.inWholeSeconds,
            AnalyticKey.VIDEO_CURRENT_TIME_SECONDS to videoCurrentTime?.inWholeSeconds,
            AnalyticKey.PODCAST_TOTAL_LENGTH_SECONDS to podcastTotalLength?.inWholeSeconds,
            AnalyticKey.PODCAST_CURRENT_TIME_SECONDS to podcastCurrentTime?.inWholeSeconds,
            AnalyticKey.SEEK_START_TIME_SECONDS to seekStartTime?.inWholeSeconds
        ).filterValues { it != null }

        // Each value reaching this loop is non-null. Strings that are blank are skipped rather
        // than stored. Int and Long keep their numeric types, and any other type throws
        // IllegalArgumentException, so a new map entry must produce a String, Int or Long.
        model.forEach { (key, value) ->
            val type = key.value
            when (value) {
                is String -> value.takeUnless { it.isBlank() }
                    ?.let { bundle.putString(type, it) }

                is Int -> bundle.putInt(type, value)
                is Long -> bundle.putLong(type, value)
                else -> throw IllegalArgumentException("Unsupported Bundle data type for ($type, $value)")
            }
        }

        // The bundle holds only the keys that passed the checks above, so a default instance
        // yields an empty bundle.
        return bundle
    }

}
