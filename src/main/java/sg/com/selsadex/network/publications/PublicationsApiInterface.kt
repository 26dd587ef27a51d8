/*
 * Declares the calls the app makes to a publication's content backend: card and section feeds,
 * search, followed tags and authors, gift articles, article detail and widgets. Every method
 * returns an RxJava Single, so each call emits one response object or an error and does nothing
 * until subscribed. Paging values are passed as strings. Several feed and search calls take a
 * subscribed flag next to their other arguments. Follow operations take a visitor id together with
 * the tag or author being changed.
 */
package sg.com.selsadex.network.publications

import io.reactivex.Single
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse
import sg.com.selsadex.network.model.GiftArticleQuotaResponse
import sg.com.selsadex.network.model.PrayerTimeResponse
import sg.com.selsadex.network.model.SearchAutoCompleteResponse
import sg.com.selsadex.network.model.SearchCategoryResponse
import sg.com.selsadex.network.model.TodayWidgetResponse
import sg.com.selsadex.network.model.widget.WidgetResponse
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.ContentRecommendationsRequest
import sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse
import sg.com.selsadex.platformdata.models.network.KeywordResponse
import sg.com.selsadex.platformdata.models.network.KeywordSearchResponse
import sg.com.selsadex.platformdata.models.network.PostKeywordResponse
import sg.com.selsadex.platformdata.models.network.PutKeywordResponse
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.platformdata.models.network.SectionResponse
import sg.com.selsadex.platformdata.models.network.TagDetail

interface PublicationsApiInterface {

    /**
     * Both parameters have interface defaults, so callers may omit them and get a null region and
     * a false subscribed flag. Kotlin does not let an overriding implementation declare different
     * default values.
     */
    fun getCardsResponse(
        region: Region? = null,
        subscribed: Boolean = false
    ): Single<CardsResponse>

    fun getFeedByTagName(
        tagname: String,
        page: String,
        subscribed: Boolean
    ): Single<CardsResponse>

    fun getMoreFeedByPath(path: String, page: String): Single<CardsResponse>

    /**
     * This overload takes hasSectionTitle. The overload below has the same parameters without it,
     * and both return a SectionFeedResponse.
     */
    fun getSectionFeed(
        sectionCode: String,
        hasSectionTitle: Boolean,
        page: String,
        subscribed: Boolean
    ): Single<SectionFeedResponse>

    fun getSectionFeed(
        sectionCode: String,
        page: String,
        subscribed: Boolean
    ): Single<SectionFeedResponse>

    /**
     * Unlike the section-code variants, this takes a full path and a nullable playlist, and it has
     * no subscribed flag.
     */
    fun getSectionFeedByFullPath(
        fullPath: String,
        hasSectionTitle: Boolean,
        page: String,
        playlist: String?
    ): Single<SectionFeedResponse>

    fun getSpecialKeywordsFeed(aoVisitorId: String): Single<CardsResponse>

    fun getKeywordFeed(aoVisitorId: String, page: String): Single<CardsResponse>

    fun getSearchResultByKeyword(
        searchTerm: String,
        order: String,
        page: String,
        subscribed: Boolean
    ): Single<CardsResponse>

    fun getTagsBySearchTerm(searchTerm: String): Single<KeywordSearchResponse>

    /**
     * The defaultTags flag is passed next to the visitor id. getFollowedAuthors below takes the
     * same kind of flag as defaultAuthors.
     */
    fun getFollowedTags(visitorId: String, defaultTags: Boolean): Single<KeywordResponse>

    /**
     * The single-tag delete and save calls and the list save call below each return a different
     * response type: delete, post and put keyword responses.
     */
    fun deleteFollowedTag(
        visitorId: String,
        isSubscribed: Boolean,
        tag: TagDetail
    ): Single<DeleteKeywordResponse>

    fun saveFollowedTag(
        visitorId: String, isSubscribed: Boolean, tag: TagDetail
    ): Single<PostKeywordResponse>

    fun saveFollowedTags(
        visitorId: String, isSubscribed: Boolean, tags: List<TagDetail>
    ): Single<PutKeywordResponse>

    fun getFollowedAuthors(visitorId: String, defaultAuthors: Boolean): Single<KeywordAuthorResponse>

    fun getFeedByAuthorAlias(authorAlias: String, page: String): Single<CardsResponse>

    fun getAuthorFeed(aoVisitorId: String, page: String): Single<CardsResponse>

    fun getAuthorDetail(authorId: String, page: String, subscribed: Boolean): Single<CardsResponse>

    fun getFeedByTagAlias(tagAlias: String, page: String): Single<CardsResponse>

    /**
     * All four author follow operations return KeywordAuthorResponse, for a single author or for a
     * list alike, unlike the tag operations.
     */
    fun addFollowedAuthor(
        visitorId: String, isSubscribed: Boolean, author: Author
    ): Single<KeywordAuthorResponse>

    fun saveFollowedAuthors(
        visitorId: String, isSubscribed: Boolean, authors: List<Author>
    ): Single<KeywordAuthorResponse>

    fun deleteFollowedAuthor(
        visitorId: String, isSubscribed: Boolean, author: Author
    ): Single<KeywordAuthorResponse>

    fun deleteFollowedAuthors(
        visitorId: String, isSubscribed: Boolean, authors: List<Author>
    ): Single<KeywordAuthorResponse>

    /**
     * Both gift article calls are keyed by the article URL string, not by an article id.
     */
    fun generateGiftArticleUrl(articleUrl: String): Single<GiftArticleGenerateUrlResponse>

    fun getGiftArticleQuota(articleUrl: String): Single<GiftArticleQuotaResponse>

    fun getSpecialSectionFeed(sectionFeed: String, page: String): Single<SectionFeedResponse>

    fun getSearchCategories(subscribed: Boolean): Single<SearchCategoryResponse>

    fun getSearchAutoComplete(
        searchTerm: String,
        subscribed: Boolean
    ): Single<SearchAutoCompleteResponse>

    /**
     * A request object carries the recommendation parameters, with paging passed separately.
     */
    fun getContentRecommendations(
        contentRecommendationsRequest: ContentRecommendationsRequest,
        page: String
    ): Single<SectionFeedResponse>

    /**
     * getSections and getMultimediaSections both return a SectionResponse.
     */
    fun getSections(): Single<SectionResponse>

    fun getArticleDetail(articleId: String, deviceId: String): Single<ArticleDetailResponse>

    fun getPrayerTime(): Single<PrayerTimeResponse>

    /**
     * This returns a bare list of TodayWidgetResponse items rather than a wrapping response
     * object.
     */
    fun getTodayWidget(feedType: String): Single<List<TodayWidgetResponse>>

    fun getWidgets(): Single<WidgetResponse>

    fun getMultimediaSections(): Single<SectionResponse>

}
