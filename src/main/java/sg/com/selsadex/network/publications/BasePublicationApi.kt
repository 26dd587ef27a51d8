/*
 * Serves publication feeds, articles, search, widgets, gift-article and follow features by
 * forwarding each interface call to an ArticleApiService and reshaping the reply. Most methods
 * pass the subclass's publicationName as the first service argument, so one subclass per
 * publication scopes those requests. getContentRecommendations, getMoreFeedByPath and
 * getSectionFeedByFullPath are keyed by their own arguments instead. Each method builds any
 * request body it needs and calls the service. It then returns the service's Single unchanged or
 * maps its success value through a ResponseConverter or MappingFunction converter, while errors
 * pass through untouched. The class keeps no mutable state of its own, so its methods need no call
 * order.
 */
package sg.com.selsadex.network.publications

import sg.com.selsadex.network.mapping.MappingFunction
import app.network.response.ResponseConverter
import io.reactivex.Single
import okhttp3.OkHttpClient
import sg.com.selsadex.network.api.ArticleApiService
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse
import sg.com.selsadex.network.model.GiftArticleQuotaResponse
import sg.com.selsadex.network.model.PrayerTimeResponse
import sg.com.selsadex.network.model.SearchAutoCompleteResponse
import sg.com.selsadex.network.model.SearchCategoryResponse
import sg.com.selsadex.network.model.TodayWidgetResponse
import sg.com.selsadex.network.model.widget.WidgetResponse
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.ContentRecommendationsRequest
import sg.com.selsadex.platformdata.models.network.DeleteFollowRequest
import sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse
import sg.com.selsadex.platformdata.models.network.FollowAuthorsRequest
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse
import sg.com.selsadex.platformdata.models.network.KeywordResponse
import sg.com.selsadex.platformdata.models.network.KeywordSearchResponse
import sg.com.selsadex.platformdata.models.network.PostFollowRequest
import sg.com.selsadex.platformdata.models.network.PostKeywordResponse
import sg.com.selsadex.platformdata.models.network.PutFollowRequest
import sg.com.selsadex.platformdata.models.network.PutKeywordResponse
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.platformdata.models.network.SectionResponse
import sg.com.selsadex.platformdata.models.network.TagDetail

/**
 * apiService defaults to a Retrofit-created ArticleApiService built from baseUrl and okHttpClient.
 * Those two parameters are used only by that default, so when an apiService is passed in, they
 * have no effect. layoutQuery is kept only to be sent by getCardsResponse and stays null unless
 * given.
 */
abstract class BasePublicationApi(baseUrl: String, okHttpClient: OkHttpClient, val apiService: ArticleApiService = NetworkUtil.getRetrofit(baseUrl, okHttpClient).create(ArticleApiService::class.java), val layoutQuery: String? = null) :
    PublicationsApiInterface {

    override fun getSectionFeed(
        sectionCode: String,
        hasSectionTitle: Boolean,
        page: String,
        subscribed: Boolean,
    ): Single<SectionFeedResponse> {
        // This overload also forwards hasSectionTitle and converts with ResponseConverter. The
        // overload below omits the flag and maps with MappingFunction.mapSectionFeedResponse, so
        // the two take different conversion paths to the same SectionFeedResponse type.
        return apiService.getSectionFeed(publicationName, sectionCode, hasSectionTitle, page, subscribed).map(ResponseConverter::sectionResponseObservableToModel)
    }

    override fun getSectionFeed(
        sectionCode: String,
        page: String,
        subscribed: Boolean,
    ): Single<SectionFeedResponse> {
        return apiService.getSectionFeed(publicationName, sectionCode, page, subscribed).map(MappingFunction.mapSectionFeedResponse::function)
    }

    override fun addFollowedAuthor(
        visitorId: String,
        isSubscribed: Boolean,
        author: Author,
    ): Single<KeywordAuthorResponse> {
        // FollowAuthorsRequest carries a list, so the single author is wrapped in a one-element
        // list; deleteFollowedAuthor does the same.
        val followAuthorsRequest = FollowAuthorsRequest(arrayListOf(author))
        return apiService.postFollowedAuthors(publicationName, visitorId, isSubscribed, followAuthorsRequest).map(ResponseConverter::postFollowAuthorsResponseObservableToModel)
    }

    override fun deleteFollowedAuthor(
        visitorId: String,
        isSubscribed: Boolean,
        author: Author,
    ): Single<KeywordAuthorResponse> {
        val followAuthorsRequest = FollowAuthorsRequest(arrayListOf(author))
        return apiService.deleteFollowedAuthor(publicationName, visitorId, isSubscribed, followAuthorsRequest)
            .map(ResponseConverter::deleteFollowAuthorsResponseObservableToModel)
    }

    override fun deleteFollowedAuthors(
        visitorId: String,
        isSubscribed: Boolean,
        authors: List<Author>,
    ): Single<KeywordAuthorResponse> {
        // Uses the same deleteFollowedAuthor service call as the single-author version but sends
        // the whole list in one request. It converts with MappingFunction rather than
        // ResponseConverter, and an empty list is passed through unchecked.
        val followAuthorsRequest = FollowAuthorsRequest(authors)
        return apiService.deleteFollowedAuthor(publicationName, visitorId, isSubscribed, followAuthorsRequest).map(MappingFunction.mapDeleteFollowAuthorResponse::function)
    }

    override fun deleteFollowedTag(
        visitorId: String,
        isSubscribed: Boolean,
        tag: TagDetail,
    ): Single<DeleteKeywordResponse> {
        // Tag removal sends a DeleteFollowRequest holding just this one tag.
        val deleteFollowRequest = DeleteFollowRequest(arrayListOf(tag))
        return apiService.deleteFollowedTag(publicationName, visitorId, isSubscribed, deleteFollowRequest).map(MappingFunction.mapDeleteFollowTagResponse::function)
    }

    /**
     * There is no map step because the service's Single already has the interface's result type.
     * getGiftArticleQuota, getPrayerTime, getSearchAutoComplete and getSearchCategories work the
     * same way.
     */
    override fun generateGiftArticleUrl(articleUrl: String): Single<GiftArticleGenerateUrlResponse> {
        return apiService.generateGiftArticleUrl(publicationName, articleUrl)
    }

    override fun getArticleDetail(
        articleId: String,
        deviceId: String,
    ): Single<ArticleDetailResponse> {
        return apiService.getArticleDetail(publicationName, articleId, deviceId).map(ResponseConverter::articleDetailResponseObservableToModel)
    }

    override fun getAuthorDetail(
        authorId: String,
        page: String,
        subscribed: Boolean,
    ): Single<CardsResponse> {
        return apiService.getAuthorDetail(publicationName, authorId, page, subscribed).map(ResponseConverter::authorDetailResponseObservableToModel)
    }

    override fun getAuthorFeed(
        aoVisitorId: String,
        page: String,
    ): Single<CardsResponse> {
        return apiService.getAuthorsFeed(publicationName, aoVisitorId, page).map(MappingFunction.mapAuthorFeed::function)
    }

    override fun getCardsResponse(
        region: Region?,
        subscribed: Boolean,
    ): Single<CardsResponse> {
        // A null region becomes a null region argument through region?.value. layoutQuery is
        // forwarded exactly as given at construction and may also be null.
        return apiService.getCards(publicationName, region?.value, layoutQuery, subscribed).map(ResponseConverter::cardsResponseObservableToModel)
    }

    override fun getContentRecommendations(
        contentRecommendationsRequest: ContentRecommendationsRequest,
        page: String,
    ): Single<SectionFeedResponse> {
        // Named arguments are used and no publicationName is passed, so this class does not scope
        // the request to the subclass's publication. The page string goes straight to the service.
        return apiService.getContentRecommendations(
            request = contentRecommendationsRequest,
            page = page
        ).map(MappingFunction.mapSectionFeedResponse::function)
    }

    override fun getFeedByAuthorAlias(
        authorAlias: String,
        page: String,
    ): Single<CardsResponse> {
        return apiService.getFeedByAuthorAlias(publicationName, authorAlias, page).map(ResponseConverter::authorAliasResponseObservableToModel)
    }

    override fun getFeedByTagAlias(
        tagAlias: String,
        page: String,
    ): Single<CardsResponse> {
        return apiService.getFeedByTagAlias(publicationName, tagAlias, page).map(ResponseConverter::getFeedByTagAliasResponseObservableToModel)
    }

    override fun getFeedByTagName(
        tagname: String,
        page: String,
        subscribed: Boolean,
    ): Single<CardsResponse> {
        // Reads from the service's tag-name search call rather than a feed call, and converts the
        // result with MappingFunction.mapTagResultResponse.
        return apiService.getSearchResultByTagName(publicationName, tagname, page, subscribed).map(MappingFunction.mapTagResultResponse::function)
    }

    override fun getFollowedAuthors(
        visitorId: String,
        defaultAuthors: Boolean,
    ): Single<KeywordAuthorResponse> {
        return apiService.getFollowAuthors(publicationName, visitorId, defaultAuthors).map(MappingFunction.mapKeywordAuthorResponse::function)
    }

    override fun getFollowedTags(
        visitorId: String,
        defaultTags: Boolean,
    ): Single<KeywordResponse> {
        return apiService.getFollowTags(publicationName, visitorId, defaultTags).map(MappingFunction.mapKeywordResponse::function)
    }

    override fun getGiftArticleQuota(articleUrl: String): Single<GiftArticleQuotaResponse> {
        return apiService.getGiftArticleQuota(publicationName, articleUrl)
    }

    override fun getKeywordFeed(
        aoVisitorId: String,
        page: String,
    ): Single<CardsResponse> {
        return apiService.getKeywordFeed(publicationName, aoVisitorId, page).map(ResponseConverter::keywordFeedResponseObservableToModel)
    }

    override fun getMoreFeedByPath(
        path: String,
        page: String,
    ): Single<CardsResponse> {
        // The path is used as given, with no publicationName, so the caller has to supply a path
        // the service can resolve on its own.
        return apiService.getMoreFeedByPath(path, page).map(ResponseConverter::getMoreAuthorDetailResponseObservableToModel)
    }

    override fun getMultimediaSections(): Single<SectionResponse> {
        return apiService.getMultimediaSections(publicationName).map(ResponseConverter::multimediaSectionsResponseObservableToModel)
    }

    override fun getPrayerTime(): Single<PrayerTimeResponse> {
        return apiService.getPrayerTime(publicationName)
    }

    /**
     * Each subclass names its publication here. It is read on every call rather than during
     * construction, so an override backed by a subclass property is already initialized when used.
     */
    abstract val publicationName: String

    override fun getSearchAutoComplete(
        searchTerm: String,
        subscribed: Boolean,
    ): Single<SearchAutoCompleteResponse> {
        return apiService.getSearchAutoComplete(publicationName, searchTerm, subscribed)
    }

    override fun getSearchCategories(subscribed: Boolean): Single<SearchCategoryResponse> {
        return apiService.getSearchCategories(publicationName, subscribed)
    }

    override fun getSearchResultByKeyword(
        searchTerm: String,
        order: String,
        page: String,
        subscribed: Boolean,
    ): Single<CardsResponse> {
        return apiService.getSearchResultByKeyword(publicationName, searchTerm, order, page, subscribed).map(MappingFunction.mapSearchKeywordResultResponse::function)
    }

    override fun getSectionFeedByFullPath(
        fullPath: String,
        hasSectionTitle: Boolean,
        page: String,
        playlist: String?,
    ): Single<SectionFeedResponse> {
        // The service call is keyed by fullPath and page rather than publicationName, and
        // ResponseConverter builds the resulting SectionFeedResponse.
        return apiService.getSectionFeedByFullPath(fullPath, page).map(ResponseConverter::sectionFeedbyFullPathResponseObservableToModel)
    }

    override fun getSections(): Single<SectionResponse> {
        return apiService.getSections(publicationName).map(MappingFunction.mapSectionResponse::function)
    }

    override fun getSpecialKeywordsFeed(aoVisitorId: String): Single<CardsResponse> {
        return apiService.getSpecialKeywordsFeed(publicationName, aoVisitorId).map(ResponseConverter::specialKeywordFeedResponseObservableToModel)
    }

    override fun getSpecialSectionFeed(
        sectionFeed: String,
        page: String,
    ): Single<SectionFeedResponse> {
        return apiService.getSpecialSectionFeed(publicationName, sectionFeed, page).map(MappingFunction.mapSpecialSectionFeedResponse::function)
    }

    override fun getTagsBySearchTerm(searchTerm: String): Single<KeywordSearchResponse> {
        return apiService.getTagsBySearchTerm(publicationName, searchTerm).map(MappingFunction.mapKeywordSearchResponse::function)
    }

    override fun getTodayWidget(feedType: String): Single<List<TodayWidgetResponse>> {
        // getTodayWidget and getWidgets map with the same converter name, yet they return
        // List<TodayWidgetResponse> and WidgetResponse. Which converter applies is settled by the
        // types at each call site.
        return apiService.getTodayWidget(publicationName, feedType).map(ResponseConverter::widgetResponseObservableToModel)
    }

    override fun getWidgets(): Single<WidgetResponse> {
        return apiService.getWidgets(publicationName).map(ResponseConverter::widgetResponseObservableToModel)
    }

    override fun saveFollowedAuthors(
        visitorId: String,
        isSubscribed: Boolean,
        authors: List<Author>,
    ): Single<KeywordAuthorResponse> {
        val followAuthorsRequest = FollowAuthorsRequest(authors)
        // Saving authors goes through putFollowedAuthors with the full list, unlike
        // addFollowedAuthor, which sends one author through postFollowedAuthors. The two also map
        // with different converters.
        return apiService.putFollowedAuthors(publicationName, visitorId, isSubscribed, followAuthorsRequest).map(MappingFunction.mapPostKeywordAuthorResponse::function)
    }

    override fun saveFollowedTag(
        visitorId: String,
        isSubscribed: Boolean,
        tag: TagDetail,
    ): Single<PostKeywordResponse> {
        // As in addFollowedAuthor, the single tag is wrapped in a one-element list, here inside a
        // PostFollowRequest sent by postFollowedTags.
        val postFollowRequest = PostFollowRequest(arrayListOf(tag))
        return apiService.postFollowedTags(publicationName, visitorId, isSubscribed, postFollowRequest)
            .map(ResponseConverter::postFollowTagResponseObservableToModel)
    }

    override fun saveFollowedTags(
        visitorId: String,
        isSubscribed: Boolean,
        tags: List<TagDetail>,
    ): Single<PutKeywordResponse> {
        val putFollowRequest = PutFollowRequest(tags)
        // This list version builds a PutFollowRequest from the given tags unchanged and returns a
        // PutKeywordResponse, whereas the single-tag save above returns a PostKeywordResponse.
        return apiService.putFollowedTags(publicationName, visitorId, isSubscribed, putFollowRequest).map(ResponseConverter::putFollowTagResponseObservableToModel)
    }
}
