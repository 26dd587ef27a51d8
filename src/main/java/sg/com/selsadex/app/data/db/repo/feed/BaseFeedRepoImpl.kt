/*
 * Serves publication content (section feeds, card feeds, article details, gift-article data and
 * widgets) as RxJava Observables built from two PublicationsApiInterface instances, one local and
 * one remote. Several reads concatenate the local Single before the remote one, so subscribers
 * receive up to two results in that order. Refresh reads use only the remote source and are held
 * back by a two-second timer. Article detail tries the remote source first and falls back to the
 * local one. The subscriber flag and region are read when a method is called, not when its
 * Observable is subscribed, so resubscribing reuses those values.
 */
package sg.com.selsadex.app.data.db.repo.feed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import sg.com.selsadex.app.domains.usecases.GetRegionUseCase
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse
import sg.com.selsadex.network.model.GiftArticleQuotaResponse
import sg.com.selsadex.network.model.TodayWidgetResponse
import sg.com.selsadex.network.model.widget.WidgetResponse
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.ContentRecommendationsRequest
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse

/**
 * Subclasses must supply getSectionFeed and refreshSectionFeed. The default page of "1" declared
 * on them here also applies to overrides, because Kotlin overrides inherit default arguments.
 */
abstract class BaseFeedRepoImpl(
    private val localPublicationApi: PublicationsApiInterface,
    private val remotePublicationApi: PublicationsApiInterface,
    private val getRegionUseCase: GetRegionUseCase,
    private val loginManager: LoginManager
) {

    abstract fun getSectionFeed(
        sectionFeed: String, hasSectionTitle: Boolean, page: String = "1"
    ): Observable<SectionFeedResponse>

    abstract fun refreshSectionFeed(
        sectionFeed: String, hasSectionTitle: Boolean, page: String = "1"
    ): Observable<SectionFeedResponse>


    fun getSectionFeedByFullPath(
        fullPath: String, hasSectionTitle: Boolean,
        page: String, playlist:String?
    ):
            Observable<SectionFeedResponse> {
        // Uses the remote source only. playlist may be null here, while the refresh variant
        // requires a non-null value.
        return remotePublicationApi.getSectionFeedByFullPath(fullPath, hasSectionTitle, page, playlist)
            .toObservable()
    }

    /**
     * combineLatest emits once, after both the single network result and the one-shot timer have
     * fired, so the wait is whichever of the two is slower. A network error ends the stream at
     * once, without waiting for the timer.
     */
    fun refreshSectionFeedByFullPath(
        fullPath: String, hasSectionTitle: Boolean,
        page: String , playlist:String
    ): Observable<SectionFeedResponse> {
        // The result is emitted no sooner than two seconds after subscribing
        return Observable.combineLatest(
            remotePublicationApi.getSectionFeedByFullPath(fullPath, hasSectionTitle, page, playlist)
                .toObservable(),
            Observable.timer(2, TimeUnit.SECONDS),
            BiFunction<SectionFeedResponse, Long, SectionFeedResponse> { response, _ -> response }
        )
    }

    /**
     * Single.concat subscribes to the remote source only after the local one succeeds, so
     * subscribers get the local result and then the remote one. A local error ends the stream, and
     * the remote request is never made.
     */
    fun getSpecialSectionFeed(
        sectionFeed: String, page: String = "1"
    ): Observable<SectionFeedResponse> =
        Single.concat(
            localPublicationApi.getSpecialSectionFeed(sectionFeed, page),
            remotePublicationApi.getSpecialSectionFeed(sectionFeed, page)
        ).toObservable()


    fun getContentRecommendations(
        contentRecommendationsRequest: ContentRecommendationsRequest, page: String
    ): Observable<SectionFeedResponse> {
        return remotePublicationApi.getContentRecommendations(contentRecommendationsRequest, page)
            .toObservable()
    }

    fun getKeywordFeed(
        keyword: String, page: String = "1"
    ): Observable<CardsResponse> {
        val subscribed = loginManager.isSubscriber()
        // The keyword is lowercased, and the second argument is always the fixed string
        // "relevancy".
        return remotePublicationApi.getSearchResultByKeyword(
            keyword.lowercase(), "RELEVANCY".lowercase(), page, subscribed
        )
            .toObservable()
    }

    fun getFeed(): Observable<CardsResponse> {
        val subscribed = loginManager.isSubscriber()
        // Uses the same local-then-remote order as getSpecialSectionFeed. execute() runs twice
        // while the two Singles are built, before anything subscribes.
        return Single.concat(
            localPublicationApi.getCardsResponse(getRegionUseCase.execute(), subscribed),
            remotePublicationApi.getCardsResponse(getRegionUseCase.execute(), subscribed)
        ).toObservable()
    }

    fun refreshFeed(): Observable<CardsResponse> {
        // Unlike getFeed, only the region is passed to getCardsResponse, and the local source is
        // not used.
        val fetchNetworkSourceObs =
            remotePublicationApi.getCardsResponse(getRegionUseCase.execute()).toObservable()
        // The result is emitted no sooner than two seconds after subscribing
        return Observable.combineLatest(
            fetchNetworkSourceObs,
            Observable.timer(2, TimeUnit.SECONDS),
            BiFunction<CardsResponse, Long, CardsResponse> { response, _ -> response }
        )
    }

    fun getDetail(articleId: String): Observable<ArticleDetailResponse> {
        val deviceId = Utils.getDeviceId()
        // A remote error of any type switches to the local source, with the device id read again.
        // If that request also fails, its error reaches the subscriber.
        return remotePublicationApi.getArticleDetail(articleId, deviceId)
            .onErrorResumeNext { _: Throwable ->
                localPublicationApi.getArticleDetail(articleId, Utils.getDeviceId())
            }
            .toObservable()
    }

    fun getGiftArticleQuota(articleUrl: String): Observable<GiftArticleQuotaResponse> {
        return remotePublicationApi.getGiftArticleQuota(articleUrl).toObservable()
    }

    fun generateGiftArticleUrl(articleUrl: String): Observable<GiftArticleGenerateUrlResponse> {
        return remotePublicationApi.generateGiftArticleUrl(articleUrl).toObservable()
    }

    fun getWidgets(): Observable<WidgetResponse> {
        return remotePublicationApi.getWidgets().toObservable()
    }

    fun getAuthorDetail(
        authorId: String, page: String = "1"
    ): Observable<CardsResponse> {
        val subscribed = loginManager.isSubscriber()
        // Emits the local author detail and then the remote one, under the same rules as
        // getSpecialSectionFeed.
        return Single.concat(
            localPublicationApi.getAuthorDetail(authorId, page, subscribed),
            remotePublicationApi.getAuthorDetail(authorId, page, subscribed)
        ).toObservable()
    }

    fun getTodayWidget(): Observable<List<TodayWidgetResponse>> {
        // The only argument is the fixed string "rss".
        return remotePublicationApi.getTodayWidget("rss").toObservable()
    }

    fun getFeedByTagAlias(
        tagAlias: String,
        page: String = "1"
    ): Observable<CardsResponse> {
        return remotePublicationApi.getFeedByTagAlias(tagAlias, page).toObservable()
    }

    fun getFeedByTagName(tagName: String, page: String = "1"): Observable<CardsResponse> {
        val region = loginManager.isSubscriber()
        return remotePublicationApi.getFeedByTagName(tagName, page, region).toObservable()
    }

    fun getFeedByAuthorAlias(
        authorAlias: String, page: String = "1"
    ): Observable<CardsResponse> {
        return remotePublicationApi.getFeedByAuthorAlias(authorAlias, page).toObservable()
    }

    fun searchByCategory(
        sectionFeed: String, hasSectionTitle: Boolean, page: String = "1"
    ): Observable<SectionFeedResponse> {
        val subscribed = loginManager.isSubscriber()
        // Makes the same remote request as FeedRepoImpl.refreshSectionFeed, but with no two-second
        // wait and no local source.
        return remotePublicationApi.getSectionFeed(sectionFeed, hasSectionTitle, page, subscribed)
            .toObservable()
    }
}
