/*
 * Holds one mutable set of analytics fields and turns it into the formats that logging
 * destinations consume. Callers fill the fields directly, through the companion `invoke` block or
 * through the typed setters, and then call a conversion. `toEventProperties` builds Welredor
 * properties from a small subset of fields plus three fixed ISP, geo and IP entries. `toMap`
 * covers nearly every field, joins lists into strings, range-checks some numbers and drops blank
 * or null values. `toNeuronBundle` reuses `toMap` and stores each value as a string, so every
 * conversion reads whatever the fields hold at the moment it is called.
 */
package sg.com.selsadex.bigbrother.core.data

import android.annotation.SuppressLint
import android.os.Bundle
import com.welredor.android.EventProperties
import kotlin.time.Duration
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.Keyword

/**
 * Maintains data for generic analytics. Logging destinations interpret the data and format them accordingly
 */
data class AnalyticsData(
    var level2SiteName: String? = null,
    var chapter1: String? = null,
    var chapter2: String? = null,
    var chapter3: String? = null,
    var screenNames: List<String> = listOf(),
    var pageName: String? = null,
    var contentType: ContentType? = null,
    var contentCategory: ContentCategory? = null,
    var deviceId: String? = null,
    var adsId: String? = null,
    var lotameId: String? = null,
    var visitorId: String? = null,
    var visitorCategory: VisitorCategory? = null,
    var serviceFlag: String? = null,
    var url: String? = null,
    var articleAuthors: List<Author> = listOf(),
    var articleId: String? = null,
    var clickCategories: List<String> = listOf(),
    var clickCategory: String? = null,
    var clickTexts: List<String> = listOf(),
    var clickAction: ClickAction? = null,
    var clickLabels: List<String> = listOf(),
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
    var keywords: List<Keyword> = listOf(),
    var grapeshotKeywords: String? = null,
    var language: String? = null,
    var userKeywords: List<Keyword> = listOf(),
    var followedAuthors: List<Author> = listOf(),
    var articleReadTimeMins: Int? = null,
    var articleSource: String? = null,
    var articleCategories: String? = null,
    var cueArticleId: String? = null,
    var videoCurrentTime: Duration? = null,
    var podcastTotalLength: Duration? = null,
    var podcastCurrentTime: Duration? = null,
    var seekStartTime: Duration? = null,
    var cardItemPosition: Int? = null,
    var cardNumber: String? = null,
    var sectionName: String? = null,
    var abVariant: String? = null,
    var scrollDepthPercentage: Int? = null,
    var biometricType: BiometricType? = null,
    var screenViewSessionDuration: Duration? = null,
    var videoTitle: String? = null,
    var videoId: String? = null,
    var videoSource: String? = null,
    var videoAutoPlayed: String? = null,
    var videoPublishedDate: String? = null,
    var videoTags: String? = null,
    var videoLanguage: String? = null,
    var videoUrl: String? = null,
    var videoProvider: String? = null,
    var videoCategory: String? = null,
    var videoDuration: Duration? = null,
    var videoPercent: Int? = null,
    var visible: String? = null,
    var contentGroup: String? = null,
    var cdEdition: String? = null,
    var virtualPv: String? = "false",
    var issueEdition: String? = null,
    var issueInternalId: String? = null,
    var issueInternalName: String? = null,
    var issueName: String? = null,
    var issueZone: String? = null,
    var label: String? = null,
    var orientation: String? = null,
    var pageInternalId: String? = null,
    var pageInternalName: String? = null,
    var pageSectionName: String? = null,
    var publicationName: String? = null,
    var articleByline: String? = null,
    var articleHeadline: String? = null,
    var articleHtmlUrl: String? = null,
    var articleImageCount: String? = null,
    var articleInternalId: String? = null,
    var articleInternalName: String? = null,
    var articleOnlineUrl: String? = null,
    var value: String? = null,
    var internalContentType: String? = null,
    var context: String? = null,
    var cdLanguage: String? = null,
) {

    // Recomputed on every read, so later edits to `screenNames` show up. Blank names are skipped,
    // so ["home", " ", "news"] gives "home::news". An empty list gives "", which `toMap` then
    // drops as blank under both screen-name keys.
    val concatenatedScreenNames
        get() = screenNames.joinNonBlank("::")

    // Only the typed category's string value is stored. `clickCategories` is left as it was,
    // unlike in `setClickCategoryString`, which sets both.
    fun setClickCategory(clickCategory: ClickCategory) {
        this.clickCategory = clickCategory.value
    }

    // Stores the plain string value, which `toMap` emits under CLICK_TITLE unless it is blank.
    fun setClickTitle(clickTitle: ClickTitle) {
        this.clickTitle = clickTitle.value
    }

    // Takes a ScreenName and copies its value into `level2SiteName`. `toMap` emits that value
    // under LEVEL2SITENAME.
    fun setLevel2SiteName(screenName: ScreenName) {
        this.level2SiteName = screenName.value
    }

    // Overwrites any earlier list with a single-element list and also sets the single
    // `clickCategory` field. Both therefore hold the same string afterwards.
    fun setClickCategoryString(clickCategory: String) {
        this.clickCategories = listOf(clickCategory)
        this.clickCategory = clickCategory
    }

    // Replaces all earlier labels with one element. `toMap` joins `clickLabels` with "::", so a
    // blank screen-name value leaves "" and the CLICK_LABEL key is dropped.
    fun setClickLabel(screenName: ScreenName) {
        this.clickLabels = listOf(screenName.value)
    }


    // A null argument leaves `clickTexts` as it was and does not clear it. A non-null argument
    // replaces the whole list with one element.
    fun setClickText(clickText: ClickText?) {
        clickText?.let {
            this.clickTexts = listOf((clickText.value))
        }

    }

    // Replaces the list with one placeholder author named "(not set)". `toMap` then emits "(not
    // set)" under FOLLOW_AUTHORS, whereas an empty list would join to "" and the key would be
    // dropped.
    fun setFollowedAuthorsToNotSet() {
        this.followedAuthors = listOf(Author(name = NOT_SET))
    }

    // Same placeholder approach for `userKeywords`. USER_KEYWORD becomes "(not set)" in `toMap`
    // instead of vanishing when the list is empty.
    fun setUserKeywordsToNotSet() {
        this.userKeywords = listOf(Keyword(name = NOT_SET))
    }

    /**
     * Normalize data for [EventProperties] for Welredor by filtering out keyword-like objects with blank names,
     * blank strings and empty lists
     *
     * Note that we do not deduplicate repetitive entries
     */
    @SuppressLint("CheckResult", "No use for builder returned by EventBuilder#with()")
    fun toEventProperties(): EventProperties =
        EventProperties.Builder()
            .with(AnalyticKey.ISP_INFO.value, EventProperties.ISP_INFO)
            .with(AnalyticKey.GEO_INFO.value, EventProperties.GEO_INFO)
            .with(AnalyticKey.IP_ADDRESS.value, EventProperties.IP_ADDRESS_HASH)
            .let { builder ->
                val gsKeywords: List<String>? =
                    grapeshotKeywords?.split(",")?.filter { it.isNotBlank() }?.map { it.trim() }
                // Builds key-to-value pairs whose values are only String?, Int? or List<String>?,
                // and removes nulls before the loop. Pagination survives only when it is zero or
                // more, so -1 becomes null and is skipped. Grapeshot keywords are split on commas,
                // blank pieces are dropped and the rest trimmed: " a , ,b" gives ["a", "b"].
                mapOf(
                    AnalyticKey.CHAPTER_1 to chapter1,
                    AnalyticKey.CHAPTER_2 to chapter2,
                    AnalyticKey.CHAPTER_3 to chapter3,
                    AnalyticKey.PER_CONTENT_TYPE to contentType?.value,
                    AnalyticKey.PER_CONTENT_CATEGORY to contentCategory?.value,
                    AnalyticKey.PER_ARTICLE_ID to articleId,
                    AnalyticKey.PER_VISITOR_CATEGORY to visitorCategory?.userType,
                    AnalyticKey.PAGINATION to pagination?.takeIf { it >= 0 },
                    AnalyticKey.PER_KEYWORDS to keywords.getKeywordNames(),
                    AnalyticKey.PER_GS_KEYWORDS to gsKeywords
                )
                    .filterValues { it != null }
                    .forEach { (key, value) ->
                        val name = key.value
                        // Chooses the builder call by runtime type. Blank strings are skipped,
                        // ints are passed as they are, and lists are cut down to their String
                        // elements and skipped when empty. A keywords list whose names are all
                        // blank therefore adds no entry. Any other value type throws
                        // IllegalArgumentException, so a new map entry of another type, such as a
                        // Long, needs its own branch here.
                        when (value) {
                            is String -> value.takeIf { it.isNotBlank() }?.let { builder.with(name, it) }
                            is Int -> builder.with(name, value)
                            is List<*> -> value.filterIsInstance<String>()
                                .takeIf { it.isNotEmpty() }
                                ?.let { builder.withStrings(name, it) }
                            else -> throw IllegalArgumentException(
                                "Unsupported EventProperties data type for ($name, $value)"
                            )
                        }
                    }
                // `with` and `withStrings` add entries to this same builder instance. Returning it
                // from `let` means `build()` sees the three fixed entries and every normalized
                // entry added above.
                builder
            }
            .build()

    /**
     * Normalize data for [Event] for [AnalyticsDestination]s in general by
     * - Filtering out keyword-like objects with blank names
     * - Joining lists into strings
     * - Filtering out blank and null values
     *
     * Note that we do not deduplicate repetitive entries
     */
    fun toMap(): Map<String, Any> =
        mapOf(
            AnalyticKey.LEVEL2SITENAME to level2SiteName,
            AnalyticKey.CHAPTER_1 to chapter1,
            AnalyticKey.CHAPTER_2 to chapter2,
            AnalyticKey.CHAPTER_3 to chapter3,
            AnalyticKey.SCREEN_NAME to concatenatedScreenNames,
            AnalyticKey.SCREEN_NAME_GA3 to concatenatedScreenNames,
            AnalyticKey.PAGE_NAME to pageName,
            AnalyticKey.CONTENT_TYPE to contentType?.value,
            AnalyticKey.CONTENT_CATEGORY to contentCategory?.value,
            AnalyticKey.DEVICE_ID to deviceId,
            AnalyticKey.SUID to adsId,
            AnalyticKey.LOTAME_ID to lotameId,
            AnalyticKey.VISITOR_ID to visitorId,
            AnalyticKey.VISITOR_CATEGORY to visitorCategory?.userType,
            AnalyticKey.SERVICE_FLAG to serviceFlag,
            AnalyticKey.URL to url,
            AnalyticKey.ARTICLE_AUTHOR_NAME to articleAuthors.joinAuthorNames(", "),
            AnalyticKey.ARTICLE_ID to articleId,
            AnalyticKey.CLICK_CATEGORY to clickCategory,
            AnalyticKey.CLICK_TEXT to clickTexts.joinNonBlank("::"),
            AnalyticKey.CLICK_ACTION to clickAction?.value,
            AnalyticKey.CLICK_LABEL to clickLabels.joinNonBlank("::"),
            AnalyticKey.CLICK_TITLE to clickTitle,
            AnalyticKey.PUBLICATION_DATE to publicationDate,
            AnalyticKey.CLICK_REFERENCE to from,
            AnalyticKey.INTERNAL_SEARCH_KEYWORD to internalSearchKeyword,
            AnalyticKey.HAS_SEARCH_RESULT to hasSearchResult,
            AnalyticKey.SOURCE to source,
            AnalyticKey.MEDIUM to medium,
            AnalyticKey.CAMPAIGN to campaign,
            AnalyticKey.TERM to term,
            AnalyticKey.CONTENT to content,
            AnalyticKey.PAGINATION to pagination?.takeIf { it >= 0 }?.toString(),
            AnalyticKey.KEYWORD to keywords.getKeywordNames().joinNonBlank(", "),
            AnalyticKey.GS_KEYWORD to grapeshotKeywords,
            AnalyticKey.LANGUAGE to language,
            AnalyticKey.USER_KEYWORD to userKeywords.getKeywordNames().joinNonBlank("|"),
            AnalyticKey.FOLLOW_AUTHORS to followedAuthors.joinAuthorNames("|"),
            AnalyticKey.READING_TIME to articleReadTimeMins?.takeIf { it > 0 },
            AnalyticKey.ARTICLE_SOURCE to articleSource,
            AnalyticKey.CUE_ARTICLEID to cueArticleId,
            AnalyticKey.VIDEO_CURRENT_TIME_SECONDS to videoCurrentTime?.inWholeSeconds,
            AnalyticKey.PODCAST_TOTAL_LENGTH_SECONDS to podcastTotalLength?.inWholeSeconds,
            AnalyticKey.PODCAST_CURRENT_TIME_SECONDS to podcastCurrentTime?.inWholeSeconds,
            AnalyticKey.SEEK_START_TIME_SECONDS to seekStartTime?.inWholeSeconds,
            AnalyticKey.CARD_ITEM_POSITION to cardItemPosition?.takeIf { it >= 0 }?.toString(),
            AnalyticKey.SCREEN_VIEW_SESSION_DURATION to screenViewSessionDuration?.inWholeSeconds,
            AnalyticKey.CARD_NUMBER to cardNumber,
            AnalyticKey.SECTION_NAME to sectionName,
            AnalyticKey.ARTICLE_CATEGORIES to articleCategories,
            AnalyticKey.BIOMETRIC_TYPE to biometricType?.value,
            AnalyticKey.AB_VARIANT to abVariant,
            AnalyticKey.SCROLL_DEPTH_PERCENTAGE to scrollDepthPercentage
                ?.takeIf { it in 0..100 }
                ?.toString(),
            AnalyticKey.VIDEO_TITLE to videoTitle,
            AnalyticKey.VIDEO_ID to videoId,
            AnalyticKey.VIDEO_SOURCE to videoSource,
            AnalyticKey.VIDEO_AUTO_PLAYED to videoAutoPlayed,
            AnalyticKey.VIDEO_PUBLISHED_DATE to videoPublishedDate,
            AnalyticKey.VIDEO_TAGS to videoTags,
            AnalyticKey.VIDEO_LANGUAGE to videoLanguage,
            AnalyticKey.VIDEO_URL to videoUrl,
            AnalyticKey.VIDEO_PROVIDER to videoProvider,
            AnalyticKey.VIDEO_CATEGORY to videoCategory,
            AnalyticKey.VIDEO_DURATION to videoDuration?.inWholeSeconds,
            AnalyticKey.VIDEO_PERCENT to videoPercent?.takeIf { it in 0..100 },
            AnalyticKey.VISIBLE to visible,
            AnalyticKey.CONTENT_GROUP to contentGroup,
            AnalyticKey.CD_EDITION to cdEdition,
            AnalyticKey.ISSUE_EDITION to issueEdition,
            AnalyticKey.ISSUE_INTERNAL_ID to issueInternalId,
            AnalyticKey.ISSUE_INTERNAL_NAME to issueInternalName,
            AnalyticKey.ISSUE_NAME to issueName,
            AnalyticKey.ISSUE_ZONE to issueZone,
            AnalyticKey.LABEL to label,
            AnalyticKey.ORIENTATION to orientation,
            AnalyticKey.PAGE_INTERNAL_ID to pageInternalId,
            AnalyticKey.PAGE_INTERNAL_NAME to pageInternalName,
            AnalyticKey.PAGE_SECTION_NAME to pageSectionName,
            AnalyticKey.PUBLICATION_NAME to publicationName,
            AnalyticKey.ARTICLE_BYLINE to articleByline,
            AnalyticKey.ARTICLE_HEADLINE to articleHeadline,
            AnalyticKey.ARTICLE_HTML_URL to articleHtmlUrl,
            AnalyticKey.ARTICLE_IMAGE_COUNT to articleImageCount,
            AnalyticKey.ARTICLE_INTERNAL_ID to articleInternalId,
            AnalyticKey.ARTICLE_INTERNAL_NAME to articleInternalName,
            AnalyticKey.ARTICLE_ONLINE_URL to articleOnlineUrl,
            AnalyticKey.EPAPER_TEXT_SIZE_VALUE to value,
            AnalyticKey.CONTEXT to context,
            AnalyticKey.CD_LANGUAGE to cdLanguage,
        )
            .mapKeys { (key, _) -> key.value }
            // Convert blank to null
            .mapValues { (_, value) -> if (value is String && value.isBlank()) null else value }
            // Filter out null values
            .filterValuesNotNull()

    /**
     * The values of [toMap] as the string entries of a neuron's data bundle.
     */
    fun toNeuronBundle(): Bundle =
        Bundle().apply { toMap().forEach { (key, value) -> putString(key, value.toString()) } }

    // Last step of `toMap`. Blank strings have already been turned into null, so both absent
    // fields and blank ones disappear here. The cast to Any only narrows the map's value type and
    // cannot fail, because nulls were removed first. Values that remain can be String, Int or
    // Long; durations are reported as whole seconds, so 90.9 seconds becomes 90.
    private inline fun Map<String, Any?>.filterValuesNotNull(): Map<String, Any> =
        this.filter { entry ->
            entry.value != null
        }
            .mapValues { (_, value) -> value as Any }

    // `invoke` lets callers write `AnalyticsData { chapter1 = "x" }`: it builds an instance with
    // every default and then runs the block on it. The list helpers are extension functions that
    // the class body uses for joining and filtering.
    companion object {
        /**
         * Placeholder name used by `setFollowedAuthorsToNotSet` and `setUserKeywordsToNotSet`, so
         * these keys are reported instead of being dropped.
         */
        private const val NOT_SET = "(not set)"
        operator fun invoke(block: AnalyticsData.() -> Unit): AnalyticsData =
            AnalyticsData().apply { block(this) }

        /**
         * Takes each author's name and drops blank ones before joining. Authors named "A", "" and
         * "B" with separator "|" give "A|B". An empty list gives "", which `toMap` then drops.
         */
        fun List<Author>.joinAuthorNames(separator: String): String {
            return map(Author::name).filter { it.isNotBlank() }.joinNonBlank(separator)
        }

        /**
         * Drops blank entries but does not trim the rest, so " x " keeps its spaces. An empty or
         * all-blank list returns "", which `toMap` treats as blank and omits.
         */
        fun List<String>.joinNonBlank(separator: String): String {
            return filter { it.isNotBlank() }.joinToString(separator)
        }

        /**
         * Keeps the keyword names in list order with blank ones removed. It neither trims nor
         * removes duplicates, so ["a", "", "a"] gives ["a", "a"].
         */
        fun List<Keyword>.getKeywordNames(): List<String> {
            return map(Keyword::name).filter(String::isNotBlank)
        }
    }
}
