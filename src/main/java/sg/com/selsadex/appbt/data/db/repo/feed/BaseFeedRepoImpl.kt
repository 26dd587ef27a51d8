/*
 * Serves feed, article, author, search, section and gift-article data as RxJava Observables from a
 * local and a remote PublicationsApiInterface. Several reads use Single.concat, which emits the
 * local response and then the remote one, and subscribes to the remote request only after the
 * local one succeeds. A local error ends such a stream without reaching the remote source. Article
 * detail tries the remote source first, and refresh methods pair a remote request with a
 * two-second timer. Subclasses supply the plain and refreshed section-feed reads.
 */
package sg.com.selsadex.appbt.data.db.repo.feed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Locale
import java.util.concurrent.TimeUnit
import sg.com.selsadex.appbt.domains.usecases.GetRegionUseCase
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse
import sg.com.selsadex.network.model.GiftArticleQuotaResponse
import sg.com.selsadex.network.model.TodayWidgetResponse
import sg.com.selsadex.network.model.widget.WidgetResponse
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse

/**
 * Subclasses get both API sources and the helpers as protected properties, so overrides can build
 * their own local-then-remote or remote-only chains.
 */
abstract class BaseFeedRepoImpl(
    protected val localPublicationApi: PublicationsApiInterface,
    protected val remotePublicationApi: PublicationsApiInterface,
    protected val getRegionUseCase: GetRegionUseCase,
    protected val loginManager: LoginManager,
) {

    /*Only Remote Calls*/

    fun getWidgets(): Observable<WidgetResponse> = remotePublicationApi.getWidgets().toObservable()

    fun getTodayWidget(): Observable<List<TodayWidgetResponse>> =
        remotePublicationApi.getTodayWidget("rss").toObservable()


    /**
     * The subscriber flag is read once when getFeed is called, so both sources get the same value;
     * the region is looked up separately for each source.
     */
    fun getFeed(): Observable<CardsResponse> {
        val isSubscriber = loginManager.isSubscriber()
        return Single.concat(localPublicationApi.getCardsResponse(getRegionUseCase.execute(), isSubscriber),
            remotePublicationApi.getCardsResponse(getRegionUseCase.execute(), isSubscriber)).toObservable()
    }

    // Falls back to the local source when the remote request fails
    fun getDetail(articleId: String): Observable<ArticleDetailResponse> {
        // Utils.getDeviceId() is evaluated again for the fallback request, and an error from the
        // local source still reaches the subscriber.
        return remotePublicationApi.getArticleDetail(articleId, Utils.getDeviceId())
            .onErrorResumeNext { _: Throwable ->
                localPublicationApi.getArticleDetail(articleId, Utils.getDeviceId())
            }
            .toObservable()
    }

    /**
     * Follows the same local-then-remote pattern as getFeed; page is a string and defaults to "1".
     */
    fun getAuthorDetail(authorId: String, page: String = "1"): Observable<CardsResponse> {
        val isSubscriber = loginManager.isSubscriber()
        return Single.concat(
            localPublicationApi.getAuthorDetail(authorId, page, isSubscriber),
            remotePublicationApi.getAuthorDetail(authorId, page, isSubscriber)
        ).toObservable()
    }

    fun getKeywordFeed(keyword: String, page: String = "1"): Observable<CardsResponse> {
        // Locale.ROOT keeps the lowercased keyword the same on every device language; the sort
        // value is sent as "relevancy".
        return remotePublicationApi.getSearchResultByKeyword(keyword.lowercase(Locale.ROOT), "RELEVANCY".lowercase(Locale.ROOT), page, loginManager.isSubscriber()).toObservable()
    }

    fun getFeedByTagName(tagName: String, page: String = "1"): Observable<CardsResponse> {
        return remotePublicationApi.getFeedByTagName(tagName, page, loginManager.isSubscriber()).toObservable()
    }

    // Emits the remote response no earlier than two seconds after subscription
    fun refreshFeed(): Observable<CardsResponse> {
        // The remote Single and the timer each emit once, so one item arrives when the later of
        // the two fires; a remote error ends the stream without waiting for the timer.
        return Observable.combineLatest(
            remotePublicationApi.getCardsResponse(getRegionUseCase.execute())
                .toObservable(),
            Observable.timer(2, TimeUnit.SECONDS),
            BiFunction<CardsResponse, Long, CardsResponse> { remoteObservable, _ -> remoteObservable }
        )
    }

    fun getGiftArticleQuota(articleUrl: String): Observable<GiftArticleQuotaResponse> {
        return remotePublicationApi.getGiftArticleQuota(articleUrl).toObservable()
    }

    fun generateGiftArticleUrl(articleUrl: String): Observable<GiftArticleGenerateUrlResponse> {
        return remotePublicationApi.generateGiftArticleUrl(articleUrl).toObservable()
    }

    /**
     * playlist may be null here, while refreshSectionFeedByFullPath requires a value.
     */
    fun getSectionFeedByFullPath(fullPath: String, hasSectionTitle: Boolean, page: String, playlist: String?): Observable<SectionFeedResponse> =
        Single.concat(
            localPublicationApi.getSectionFeedByFullPath(fullPath, hasSectionTitle, page, playlist),
            remotePublicationApi.getSectionFeedByFullPath(fullPath, hasSectionTitle, page, playlist)
        ).toObservable()

    /**
     * Overrides inherit the "1" page default declared here.
     */
    abstract fun getSectionFeed(sectionFeed: String, hasSectionTitle: Boolean, page: String = "1"): Observable<SectionFeedResponse>

    fun getSpecialSectionFeed(sectionFeed: String, page: String = "1"): Observable<SectionFeedResponse> =
        Single.concat(
            localPublicationApi.getSpecialSectionFeed(sectionFeed, page),
            remotePublicationApi.getSpecialSectionFeed(sectionFeed, page)
        ).toObservable()

    abstract fun refreshSectionFeed(sectionFeed: String, hasSectionTitle: Boolean, page: String = "1"): Observable<SectionFeedResponse>

    /**
     * Applies the same two-second minimum delay as refreshFeed to a remote-only section request.
     */
    fun refreshSectionFeedByFullPath(fullPath: String, hasSectionTitle: Boolean, page: String, playlist: String): Observable<SectionFeedResponse> =
        Observable.combineLatest(
            remotePublicationApi.getSectionFeedByFullPath(fullPath, hasSectionTitle, page, playlist)
                .toObservable(),
            Observable.timer(2, TimeUnit.SECONDS),
            BiFunction<SectionFeedResponse, Long, SectionFeedResponse> { remoteObservable, _ -> remoteObservable }
        )

    /**
     * Calls the remote section endpoint that FeedRepoImpl.getSectionFeed uses, but skips the local
     * source, so only one response is emitted.
     */
    fun searchByCategory(sectionFeed: String, hasSectionTitle: Boolean, page: String = "1"): Observable<SectionFeedResponse> =
        remotePublicationApi.getSectionFeed(sectionFeed, hasSectionTitle, page, loginManager.isSubscriber()).toObservable()
}
