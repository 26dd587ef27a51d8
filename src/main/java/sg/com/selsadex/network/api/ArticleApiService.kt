/*
 * Declares the Retrofit endpoints for news content: home and section feeds, article detail, author
 * and tag searches, followed tags and authors, recommendations, gift links and the today widget.
 * Retrofit builds the implementation, and each method turns its arguments into one request whose
 * relative path resolves against the base URL the caller configures. Each method returns an RxJava
 * Single that emits once. Calls typed as a plain Single signal a non-2xx status through onError,
 * while those wrapped in Response emit it as a value. Most paths start from a publication
 * argument, and the methods keep no state or call order.
 */
package sg.com.selsadex.network.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse
import sg.com.selsadex.network.model.GiftArticleQuotaResponse
import sg.com.selsadex.network.model.PrayerTimeResponse
import sg.com.selsadex.network.model.SearchAutoCompleteResponse
import sg.com.selsadex.network.model.SearchCategoryResponse
import sg.com.selsadex.network.model.internal.ArticleDetailResponse
import sg.com.selsadex.network.model.internal.CardsResponse
import sg.com.selsadex.network.model.internal.DataResponse
import sg.com.selsadex.network.model.internal.DeleteKeywordResponse
import sg.com.selsadex.network.model.internal.KeywordAuthorResponse
import sg.com.selsadex.network.model.internal.KeywordResponse
import sg.com.selsadex.network.model.internal.KeywordSearchResponse
import sg.com.selsadex.network.model.internal.PostKeywordResponse
import sg.com.selsadex.network.model.internal.PutKeywordResponse
import sg.com.selsadex.network.model.internal.SectionFeedResponse
import sg.com.selsadex.network.model.internal.SectionResponse
import sg.com.selsadex.network.model.internal.TodayWidgetServerResponse
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.network.model.widget.WidgetResponseJson
import sg.com.selsadex.platformdata.models.network.ContentRecommendationsRequest
import sg.com.selsadex.platformdata.models.network.DeleteFollowRequest
import sg.com.selsadex.platformdata.models.network.FollowAuthorsRequest
import sg.com.selsadex.platformdata.models.network.PostFollowRequest
import sg.com.selsadex.platformdata.models.network.PutFollowRequest

/**
 * Kotlin default arguments below apply only when a Kotlin caller leaves the argument out, and the
 * generated request always carries the value actually passed.
 */
interface ArticleApiService {

    /**
     * This shares the feed/special_section prefix with getPrayerTime and getSpecialSectionFeed, so
     * getSpecialSectionFeed with sectionFeed "widgets" builds the same URL but decodes it as
     * SectionFeedResponse.
     */
    @GET("feed/special_section/{publication}/widgets")
    fun getWidgets(
        @Path("publication") publication: String
    ): Single<WidgetResponseJson>

    @GET("feed/special_section/{publication}/prayertime")
    fun getPrayerTime(
        @Path("publication") publication: String
    ): Single<PrayerTimeResponse>

    @GET("feed/sections/{publication}/multimedia")
    fun getMultimediaSections(
        @Path("publication") publication: String
    ): Single<SectionResponse>

    /**
     * Version "3.1" is sent unless the caller passes another value. Passing null drops the
     * parameter, because Retrofit leaves out null query values.
     */
    @GET("feed/sections/{publication}")
    fun getSections(
        @Path("publication") publication: String,
        @Query("version") version: String? = "3.1"
    ): Single<SectionResponse>

    /**
     * The section code goes into the path here. sectionTitle has a default but sits before
     * required parameters, so a caller that skips it must name page and subscribed. Booleans are
     * sent as "true" or "false".
     */
    @GET("feed/section/{publication}/{sectionCode}")
    fun getSectionFeed(
        @Path("publication") publication: String,
        @Path("sectionCode") sectionCode: String,
        @Query("sectionTitle") sectionTitle: Boolean = false,
        @Query("page") page: String,
        @Query("subscribed") subscribed: Boolean
    ): Single<SectionFeedResponse>

    /**
     * This overload puts the section in the query instead of the path. Its version defaults to
     * null, so it is left out unless given.
     */
    @GET("feed/section/{publication}")
    fun getSectionFeed(
        @Path("publication") publication: String,
        @Query("section") section: String,
        @Query("page") page: String,
        @Query("subscribed") subscribed: Boolean,
        @Query("version") version: String? = null
    ): Single<SectionFeedResponse>

    @GET("feed/article/{publication}/{articleId}")
    fun getArticleDetail(
        @Path("publication") publication: String,
        @Path("articleId") articleId: String,
        @Query("deviceId") deviceId: String
    ): Single<ArticleDetailResponse>

    /**
     * Every query here is optional. With all defaults, the request is
     * feed/home/{publication}?subscribed=false, since the null region, layout and version are
     * skipped.
     */
    @GET("feed/home/{publication}")
    fun getCards(
        @Path("publication") publication: String,
        @Query("region") region: String? = null,
        @Query("layout") layout: String? = null,
        @Query("subscribed") subscribed: Boolean = false,
        @Query("version") version: String? = null
    ): Single<CardsResponse>

    /**
     * page is a String, so callers turn page numbers into text themselves.
     */
    @GET("search/author/{publication}/{authorId}")
    fun getAuthorDetail(
        @Path("publication") publication: String,
        @Path("authorId") authorId: String,
        @Query("page") page: String,
        @Query("subscribed") subscribed: Boolean
    ): Single<CardsResponse>

    /**
     * Unlike getAuthorDetail, the alias lookup sends no subscribed flag.
     */
    @GET("search/authoralias/{publication}/{authorAlias}")
    fun getFeedByAuthorAlias(
        @Path("publication") publication: String,
        @Path("authorAlias") authorAlias: String,
        @Query("page") page: String
    ): Single<CardsResponse>

    @GET("search/tagname/{publication}/{tagname}")
    fun getSearchResultByTagName(
        @Path("publication") publication: String,
        @Path("tagname") tagname: String,
        @Query("page") page: String,
        @Query("subscribed") subscribed: Boolean
    ): Single<CardsResponse>

    @GET("search/tagalias/{publication}/{tagalias}")
    fun getFeedByTagAlias(
        @Path("publication") publication: String,
        @Path("tagalias") tagAlias: String,
        @Query("page") page: String
    ): Single<CardsResponse>

    /**
     * Unlike the other GET calls here, the result is wrapped in Response. A non-2xx status
     * therefore arrives as a value with a null body, and the caller must check isSuccessful.
     */
    @GET("feed/search/{publication}")
    fun getSearchResultByKeyword(
        @Path("publication") publication: String,
        @Query("searchTerm") searchTerm: String,
        @Query("order") order: String,
        @Query("page") page: String,
        @Query("subscribed") subscribed: Boolean
    ): Single<Response<CardsResponse>>

    @GET("feed/search/{publication}/autocomplete")
    fun getSearchAutoComplete(
        @Path("publication") publication: String,
        @Query("searchTerm") searchTerm: String,
        @Query("subscribed") subscribed: Boolean
    ): Single<SearchAutoCompleteResponse>

    @HTTP(method = "DELETE", path = "follow-tags/{publication}", hasBody = true)
    fun deleteFollowedTag(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("subscribed") subscribed: Boolean = false,
        @Body tags: DeleteFollowRequest
    ): Single<Response<DeleteKeywordResponse>>

    /**
     * This uses the same body-carrying DELETE as the tag call, but it returns a plain Single, so
     * an error status goes to onError. The same FollowAuthorsRequest type serves the author post
     * and put calls too.
     */
    @HTTP(method = "DELETE", path = "follow-authors/{publication}", hasBody = true)
    fun deleteFollowedAuthor(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("subscribed") subscribed: Boolean = false,
        @Body authors: FollowAuthorsRequest
    ): Single<KeywordAuthorResponse>

    /**
     * defaultTags is sent as false unless set, so the default request always carries the flag.
     */
    @GET("follow-tags/{publication}")
    fun getFollowTags(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("defaultTags") defaultTags: Boolean = false
    ): Single<KeywordResponse>

    @GET("follow-authors/{publication}")
    fun getFollowAuthors(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("defaultAuthors") defaultAuthors: Boolean = false
    ): Single<KeywordAuthorResponse>

    /**
     * Each tag write has its own request type (post, put, delete), while all three author writes
     * share FollowAuthorsRequest.
     */
    @POST("follow-tags/{publication}")
    fun postFollowedTags(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("subscribed") subscribed: Boolean = false,
        @Body tags: PostFollowRequest
    ): Single<Response<PostKeywordResponse>>

    @POST("follow-authors/{publication}")
    fun postFollowedAuthors(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("subscribed") subscribed: Boolean = false,
        @Body authors: FollowAuthorsRequest
    ): Single<KeywordAuthorResponse>

    @PUT("follow-tags/{publication}")
    fun putFollowedTags(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("subscribed") subscribed: Boolean = false,
        @Body tags: PutFollowRequest
    ): Single<Response<PutKeywordResponse>>

    @PUT("follow-authors/{publication}")
    fun putFollowedAuthors(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("subscribed") subscribed: Boolean = false,
        @Body authors: FollowAuthorsRequest
    ): Single<KeywordAuthorResponse>

    @GET("feed/search/{publication}/discover")
    fun getSearchCategories(
        @Path("publication") publication: String,
        @Query("subscribed") subscribed: Boolean
    ): Single<SearchCategoryResponse>

    /**
     * Feeds for followed tags and authors are keyed by the visitor id and paged, with no
     * subscribed flag.
     */
    @GET("follow-tags/feed/{publication}")
    fun getKeywordFeed(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("page") page: String
    ): Single<CardsResponse>

    @GET("follow-authors/feed/{publication}")
    fun getAuthorsFeed(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String,
        @Query("page") page: String
    ): Single<CardsResponse>

    /**
     * One autocomplete serves both tags and authors, keyed only by publication and search term.
     */
    @GET("follow-tags-authors/autocomplete/{publication}")
    fun getTagsBySearchTerm(
        @Path("publication") publication: String,
        @Query("searchTerm") searchTerm: String
    ): Single<KeywordSearchResponse>

    @GET("follow-tags/special-section/{publication}")
    fun getSpecialKeywordsFeed(
        @Path("publication") publication: String,
        @Query("aovisitorid") aoVisitorId: String
    ): Single<CardsResponse>

    /**
     * encoded = true inserts both values unescaped. A slash in sectionFeed adds path segments, and
     * characters such as spaces or '?' must be escaped by the caller.
     */
    @GET("feed/special_section/{publication}/{sectionFeed}")
    fun getSpecialSectionFeed(
        @Path("publication", encoded = true) publication: String,
        @Path("sectionFeed", encoded = true) sectionFeed: String,
        @Query("page") page: String
    ): Single<SectionFeedResponse>

    @GET("{fullPath}")
    fun getMoreFeedByPath(
        @Path(value = "fullPath", encoded = true) fullPath: String,
        @Query("page") page: String
    ): Single<CardsResponse>

    /**
     * The URL shape is the same as getMoreFeedByPath, but this decodes a SectionFeedResponse and
     * adds version, defaulting to "1.0".
     */
    @GET("{fullPath}")
    fun getSectionFeedByFullPath(
        @Path("fullPath", encoded = true) fullPath: String,
        @Query("page") page: String,
        @Query("version") version: String? = "1.0"
    ): Single<SectionFeedResponse>

    @Headers("Content-Type: application/json")
    @POST
    fun getContentRecommendations(
        @Url fullUrl: String = ServerSetting.pointAt("https://api.example/app/v1/content/recommend"),
        @Body request: ContentRecommendationsRequest,
        @Query("page") page: String
    ): Single<SectionFeedResponse>

    @POST("alacrity-gift/generate-gift-url/{pub}")
    fun generateGiftArticleUrl(
        @Path("pub") publication: String,
        @Query("articleUrl") articleUrl: String
    ): Single<GiftArticleGenerateUrlResponse>

    /**
     * The quota check is also a body-less POST that is keyed by the article URL in the query.
     */
    @POST("alacrity-gift/check-gift-quota/{pub}")
    fun getGiftArticleQuota(
        @Path("pub") publication: String,
        @Query("articleUrl") articleUrl: String
    ): Single<GiftArticleQuotaResponse>

    /**
     * The list of widget entries arrives inside the DataResponse wrapper, not as the top-level
     * JSON.
     */
    @GET("feed/today-widget/{publication}")
    fun getTodayWidget(
        @Path("publication") publication: String,
        @Query("feedType") feedType: String
    ): Single<DataResponse<List<TodayWidgetServerResponse>>>
}
