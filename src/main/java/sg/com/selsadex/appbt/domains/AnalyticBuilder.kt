/*
 * Collects analytics parameters into one Android Bundle through chained setters; each setter
 * writes a value under a key from AnalyticManager.AnalyticKey and returns the same builder. A
 * builder starts either with an empty Bundle or, through fromAnalyticsData, with the Bundle that
 * AnalyticsData.toBundle returns. Later writes to the same key replace the earlier value, so call
 * order decides which value is sent. Several setters skip blank, empty, zero, null or negative
 * input, and any value already stored then stays in place. build returns the Bundle the builder
 * keeps writing to, so setters called after build still change that Bundle, and print logs a fixed
 * set of keys to standard output.
 */
package sg.com.selsadex.appbt.domains

import android.os.Bundle
import sg.com.selsadex.appbt.model.Keyword
import kotlin.time.Duration

class AnalyticBuilder {

    /**
     * One mutable Bundle that every setter writes into and build returns. It is a var so the
     * companion factory can swap in a prefilled Bundle right after construction.
     */
    private var bundle = Bundle()

    companion object {
        // Starts from the keys that analyticsData.toBundle produces. Setters chained on the result
        // add to those keys or overwrite them one by one.
        fun fromAnalyticsData(analyticsData: AnalyticsData): AnalyticBuilder {
            return AnalyticBuilder().apply {
                this.bundle = analyticsData.toBundle()
            }
        }
    }

    /**
     * Extends the current click label instead of replacing it, so callers can build a path step by
     * step. For example, an existing "home" plus appendLabel "menu" gives "home::menu", and a
     * custom separator "/" gives "home/menu".
     */
    fun appendClickLabel(
        appendLabel: String,
        appendSeparator: String = "::"
    ): AnalyticBuilder {

        // A blank label would add only a dangling separator, so the stored label is left exactly
        // as it was.
        if (appendLabel.isBlank()) return this

        // The "" default covers a missing key or a null value. When nothing is stored yet, or the
        // stored label is blank, the new label is written on its own with no leading separator.
        bundle.getString(AnalyticManager.AnalyticKey.CLICK_LABEL.value, "")
            .let { existingLabel ->

                bundle.putString(
                    AnalyticManager.AnalyticKey.CLICK_LABEL.value,
                    if (existingLabel.isNotBlank()) {
                        "$existingLabel$appendSeparator$appendLabel"
                    } else {
                        appendLabel
                    }
                )
            }

        return this
    }

    /**
     * Logs only the keys listed below, so keys written by setters such as setCampaign,
     * setPagination or setArticleId never appear here. A missing string key prints as "null".
     */
    fun print() {
        println("AnalyticPrint ========== START ==========")
        // The printed names on the left are log labels and need not match the key strings; for
        // example, the reading-time value is printed as view_article.
        println("AnalyticPrint " + "L2 = " + bundle.getString(AnalyticManager.AnalyticKey.LEVEL2SITENAME.value))
        println("AnalyticPrint " + "chapter1 = " + bundle.getString(AnalyticManager.AnalyticKey.CHAPTER_1.value))
        println("AnalyticPrint " + "chapter2 = " + bundle.getString(AnalyticManager.AnalyticKey.CHAPTER_2.value))
        println("AnalyticPrint " + "chapter3 = " + bundle.getString(AnalyticManager.AnalyticKey.CHAPTER_3.value))
        println("AnalyticPrint " + "screenName = " + bundle.getString(AnalyticManager.AnalyticKey.SCREEN_NAME.value))
        println("AnalyticPrint " + "screenNameGA3 = " + bundle.getString(AnalyticManager.AnalyticKey.SCREEN_NAME_GA3.value))
        println("AnalyticPrint " + "pageName = " + bundle.getString(AnalyticManager.AnalyticKey.PAGE_NAME.value))
        println("AnalyticPrint " + "contentType = " + bundle.getString(AnalyticManager.AnalyticKey.CONTENT_TYPE.value))
        println("AnalyticPrint " + "contentCategory = " + bundle.getString(AnalyticManager.AnalyticKey.CONTENT_CATEGORY.value))
        println("AnalyticPrint " + "visitorId = " + bundle.getString(AnalyticManager.AnalyticKey.VISITOR_ID.value))
        println("AnalyticPrint " + "linkedVisitorId = " + bundle.getString(AnalyticManager.AnalyticKey.LINKED_VISITOR_ID.value))
        println("AnalyticPrint " + "visitorCategory = " + bundle.getString(AnalyticManager.AnalyticKey.VISITOR_CATEGORY.value))
        println("AnalyticPrint " + "deviceId = " + bundle.getString(AnalyticManager.AnalyticKey.DEVICE_ID.value))
        println("AnalyticPrint " + "clickCategory = " + bundle.getString(AnalyticManager.AnalyticKey.CLICK_CATEGORY.value))
        println("AnalyticPrint " + "clickAction = " + bundle.getString(AnalyticManager.AnalyticKey.CLICK_ACTION.value))
        println("AnalyticPrint " + "clickLabel = " + bundle.getString(AnalyticManager.AnalyticKey.CLICK_LABEL.value))
        println("AnalyticPrint " + "clickText = " + bundle.getString(AnalyticManager.AnalyticKey.CLICK_TEXT.value))
        println("AnalyticPrint " + "clickTitle = " + bundle.getString(AnalyticManager.AnalyticKey.CLICK_TITLE.value))
        println("AnalyticPrint " + "url = " + bundle.getString(AnalyticManager.AnalyticKey.URL.value))
        println("AnalyticPrint " + "svc = " + bundle.getString(AnalyticManager.AnalyticKey.SERVICE_FLAG.value))
        println("AnalyticPrint " + "from = " + bundle.getString(AnalyticManager.AnalyticKey.FROM.value))
        println("AnalyticPrint " + "internalSearchKeyword = " + bundle.getString(AnalyticManager.AnalyticKey.INTERNAL_SEARCH_KEYWORD.value))
        println("AnalyticPrint " + "hasSearchResult = " + bundle.getString(AnalyticManager.AnalyticKey.HAS_SEARCH_RESULT.value))
        println("AnalyticPrint " + "suid = " + bundle.getString(AnalyticManager.AnalyticKey.SUID.value))
        println("AnalyticPrint " + "keywords = " + bundle.getString(AnalyticManager.AnalyticKey.KEYWORD.value))
        println("AnalyticPrint " + "gsKeywords = " + bundle.getString(AnalyticManager.AnalyticKey.GS_KEYWORD.value))
        println("AnalyticPrint " + "language = " + bundle.getString(AnalyticManager.AnalyticKey.LANGUAGE.value))
        println("AnalyticPrint " + "user_keyword = " + bundle.getString(AnalyticManager.AnalyticKey.USER_KEYWORD.value))
        println("AnalyticPrint " + "view_article = " + bundle.getString(AnalyticManager.AnalyticKey.READING_TIME.value))
        println("AnalyticPrint " + "article_source = " + bundle.getString(AnalyticManager.AnalyticKey.ARTICLE_SOURCE.value))
        println("AnalyticPrint " + "cue_articleid = " + bundle.getString(AnalyticManager.AnalyticKey.CUE_ARTICLEID.value))
        // getLong returns 0 for a missing key, so an unset time cannot be told apart from a real
        // zero in this output. The time setters also skip null and negative input, which leaves
        // these keys unset.
        println("AnalyticPrint " + "videoTotalLengthSeconds = " + bundle.getLong(AnalyticManager.AnalyticKey.VIDEO_TOTAL_LENGTH_SECONDS.value))
        println("AnalyticPrint " + "videoCurrentTimeSeconds = " + bundle.getLong(AnalyticManager.AnalyticKey.VIDEO_CURRENT_TIME_SECONDS.value))
        println("AnalyticPrint " + "podcastTotalLengthSeconds = " + bundle.getLong(AnalyticManager.AnalyticKey.PODCAST_TOTAL_LENGTH_SECONDS.value))
        println("AnalyticPrint " + "podcastCurrentTimeSeconds = " + bundle.getLong(AnalyticManager.AnalyticKey.PODCAST_CURRENT_TIME_SECONDS.value))
        println("AnalyticPrint " + "seekStartTimeSeconds = " + bundle.getLong(AnalyticManager.AnalyticKey.SEEK_START_TIME_SECONDS.value))
        println("AnalyticPrint ========== END ==========")
    }


    fun setArticleAuthorName(name: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.ARTICLE_AUTHOR_NAME.value, name)
        return this
    }

    fun setArticleId(id: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.ARTICLE_ID.value, id)
        return this
    }

    fun setArticleSource(articleSource: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.ARTICLE_SOURCE.value, articleSource)
        return this
    }

    fun setCampaign(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CAMPAIGN.value, value)
        return this
    }

    fun setChapter1(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CHAPTER_1.value, value)
        return this
    }

    fun setChapter2(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CHAPTER_2.value, value)
        return this
    }

    fun setChapter3(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CHAPTER_3.value, value)
        return this
    }

    /**
     * Stores the string value of the enum, not its name, so the Bundle holds only plain strings
     * for this key.
     */
    fun setClickAction(action: AnalyticManager.ClickAction): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CLICK_ACTION.value, action.value)
        return this
    }

    /**
     * This overload and the enum overload below write the same key; whichever runs last wins.
     */
    fun setClickCategory(category: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CLICK_CATEGORY.value, category)
        return this
    }

    fun setClickCategory(category: AnalyticManager.ClickCategory): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CLICK_CATEGORY.value, category.value)
        return this
    }

    fun setClickLabel(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CLICK_LABEL.value, value)
        return this
    }

    /**
     * A null argument leaves any click text already in the Bundle unchanged, including one that
     * fromAnalyticsData loaded.
     */
    fun setClickText(clickText: AnalyticManager.ClickText?): AnalyticBuilder {
        if (clickText != null) {
            bundle.putString(AnalyticManager.AnalyticKey.CLICK_TEXT.value, clickText.value)
        }
        return this
    }

    fun setClickTitle(title: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CLICK_TITLE.value, title)
        return this
    }

    fun setContent(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CONTENT.value, value)
        return this
    }

    fun setContentCategory(type: AnalyticManager.ContentCategory): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CONTENT_CATEGORY.value, type.value)
        return this
    }

    fun setContentType(type: AnalyticManager.ContentType): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CONTENT_TYPE.value, type.value)
        return this
    }

    fun setCueArticleId(cueArticleId: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.CUE_ARTICLEID.value, cueArticleId)
        return this
    }

    fun setDeviceId(deviceId: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.DEVICE_ID.value, deviceId)
        return this
    }

    /**
     * isNotBlank rejects whitespace-only input here. The keyword and language setters use
     * isNotEmpty, so a string such as "  " is stored by them but skipped here.
     */
    fun setFollowedAuthors(followedAuthors: String): AnalyticBuilder {
        if (followedAuthors.isNotBlank()) {
            bundle.putString(AnalyticManager.AnalyticKey.FOLLOW_AUTHORS.value, followedAuthors)
        }
        return this
    }

    fun setFrom(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.FROM.value, value)
        return this
    }

    /**
     * Only the empty string is skipped; any other value overwrites what is stored.
     */
    fun setGrapeshotKeywords(gsKeywords: String): AnalyticBuilder {
        if (gsKeywords.isNotEmpty()) {
            bundle.putString(AnalyticManager.AnalyticKey.GS_KEYWORD.value, gsKeywords)
        }
        return this
    }

    fun setHasSearchResult(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.HAS_SEARCH_RESULT.value, value)
        return this
    }

    fun setInternalSearchKeyword(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.INTERNAL_SEARCH_KEYWORD.value, value)
        return this
    }

    /**
     * An empty list leaves the key untouched. Otherwise only each Keyword's name is kept, and
     * joinToString's default ", " separator joins them, so names "a" and "b" become "a, b".
     */
    fun setKeywords(keywords: List<Keyword>): AnalyticBuilder {
        if (keywords.isNotEmpty()) {
            val processedKeywords = keywords.map { it.name }
            bundle.putString(
                AnalyticManager.AnalyticKey.KEYWORD.value,
                processedKeywords.joinToString()
            )
        }
        return this
    }

    fun setLanguage(language: String): AnalyticBuilder {
        if (language.isNotEmpty()) {
            bundle.putString(AnalyticManager.AnalyticKey.LANGUAGE.value, language)
        }
        return this
    }

    fun setLevel2SiteName(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.LEVEL2SITENAME.value, value)
        return this
    }

    fun setLinkedVisitorId(linkedVisitorId: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.LINKED_VISITOR_ID.value, linkedVisitorId)
        return this
    }

    fun setLotameId(id: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.LOTAME_ID.value, id)
        return this
    }

    fun setMedium(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.MEDIUM.value, value)
        return this
    }

    fun setPageName(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.PAGE_NAME.value, value)
        return this
    }

    /**
     * Stored as an Int, unlike most keys, which hold strings; readers must use getInt for this
     * key.
     */
    fun setPagination(value: Int): AnalyticBuilder {
        bundle.putInt(AnalyticManager.AnalyticKey.PAGINATION.value, value)
        return this
    }

    /**
     * Negative durations are dropped and the key keeps its earlier value. inWholeSeconds keeps
     * only whole seconds, so 90.9 seconds is stored as 90.
     */
    fun setPodcastCurrentTime(podcastCurrentTime: Duration?): AnalyticBuilder {
        if (podcastCurrentTime != null && podcastCurrentTime >= Duration.ZERO) {
            bundle.putLong(
                AnalyticManager.AnalyticKey.PODCAST_CURRENT_TIME_SECONDS.value,
                podcastCurrentTime.inWholeSeconds
            )
        }
        return this
    }

    /**
     * Same rules as the current-time setter: null or negative input is skipped, and any fraction
     * of a second is dropped.
     */
    fun setPodcastTotalLength(podcastTotalLength: Duration?): AnalyticBuilder {
        if (podcastTotalLength != null && podcastTotalLength >= Duration.ZERO) {
            bundle.putLong(
                AnalyticManager.AnalyticKey.PODCAST_TOTAL_LENGTH_SECONDS.value,
                podcastTotalLength.inWholeSeconds
            )
        }
        return this
    }

    fun setPublicationDate(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.PUBLICATION_DATE.value, value)
        return this
    }

    /**
     * Only zero is skipped; a negative count is still stored. The value is kept as decimal text,
     * so 5 becomes "5".
     */
    fun setReadingTime(timeUnitMin: Int): AnalyticBuilder {
        if (timeUnitMin != 0) {
            bundle.putString(AnalyticManager.AnalyticKey.READING_TIME.value, timeUnitMin.toString())
        }
        return this
    }

    fun setSUID(aaId: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.SUID.value, aaId)
        return this
    }

    /**
     * Writes the same value under both screen-name keys so that both stay in step; setting either
     * key on its own elsewhere would break that match.
     */
    fun setScreenName(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.SCREEN_NAME.value, value)
        bundle.putString(AnalyticManager.AnalyticKey.SCREEN_NAME_GA3.value, value)
        return this
    }

    /**
     * Delegates to setClickLabel, so it replaces any label built up with appendClickLabel rather
     * than adding to it.
     */
    fun setScreenNameAsClickLabel(screenName: AnalyticManager.ScreenName): AnalyticBuilder {
        return setClickLabel(screenName.value)
    }

    /**
     * Delegates to setLevel2SiteName and overwrites any level-2 value set before it.
     */
    fun setScreenNameAsLevel2SiteName(screenName: AnalyticManager.ScreenName): AnalyticBuilder {
        return setLevel2SiteName(screenName.value)
    }

    /**
     * Same guard as the other duration setters: a zero duration is stored as 0, while null or
     * negative input writes nothing.
     */
    fun setSeekStartTime(seekStartTime: Duration?): AnalyticBuilder {
        if (seekStartTime != null && seekStartTime >= Duration.ZERO) {
            bundle.putLong(
                AnalyticManager.AnalyticKey.SEEK_START_TIME_SECONDS.value,
                seekStartTime.inWholeSeconds
            )
        }
        return this
    }

    fun setServiceFlag(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.SERVICE_FLAG.value, value)
        return this
    }

    fun setSource(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.SOURCE.value, value)
        return this
    }

    fun setTerm(value: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.TERM.value, value)
        return this
    }

    fun setUrl(url: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.URL.value, url)
        return this
    }

    /**
     * The empty string is skipped so that an earlier value, such as one loaded by
     * fromAnalyticsData, is not cleared.
     */
    fun setUserKeywords(userKeywords: String): AnalyticBuilder {
        if (userKeywords.isNotEmpty()) {
            bundle.putString(AnalyticManager.AnalyticKey.USER_KEYWORD.value, userKeywords)
        }
        return this
    }

    /**
     * Stores whole seconds, so a position of 2.5 seconds is recorded as 2; negative or null
     * positions are ignored.
     */
    fun setVideoCurrentTime(videoCurrentTime: Duration?): AnalyticBuilder {
        if (videoCurrentTime != null && videoCurrentTime >= Duration.ZERO) {
            bundle.putLong(
                AnalyticManager.AnalyticKey.VIDEO_CURRENT_TIME_SECONDS.value,
                videoCurrentTime.inWholeSeconds
            )
        }
        return this
    }

    /**
     * Same rules as the video current-time setter, written under the total-length key.
     */
    fun setVideoTotalLength(videoTotalLength: Duration?): AnalyticBuilder {
        if (videoTotalLength != null && videoTotalLength >= Duration.ZERO) {
            bundle.putLong(
                AnalyticManager.AnalyticKey.VIDEO_TOTAL_LENGTH_SECONDS.value,
                videoTotalLength.inWholeSeconds
            )
        }
        return this
    }

    fun setVisitorId(userId: String): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.VISITOR_ID.value, userId)
        return this
    }

    /**
     * The Int is turned into text before it is stored, so 2 is stored as "2", and print reads it
     * back with getString.
     */
    fun setVisitorCategory(gaUserType: Int): AnalyticBuilder {
        bundle.putString(AnalyticManager.AnalyticKey.VISITOR_CATEGORY.value, gaUserType.toString())
        return this
    }

    /**
     * Returns the builder's own Bundle rather than a snapshot, so changes made through the builder
     * after this call show up in the returned Bundle.
     */
    fun build(): Bundle {
        return bundle
    }
}
