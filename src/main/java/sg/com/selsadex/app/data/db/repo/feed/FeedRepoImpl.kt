/*
 * Supplies the two section-feed reads that BaseFeedRepoImpl leaves abstract. The plain read emits
 * the local result and then the remote one. The refresh read goes straight to the remote API and
 * is held back by a two-second timer. Both read the subscriber flag when called, not on
 * subscription.
 */
package sg.com.selsadex.app.data.db.repo.feed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import sg.com.selsadex.app.domains.usecases.GetRegionUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse

/**
 * Keeps its own private references to both APIs and the LoginManager, because the base class's
 * copies are private. getRegionUseCase is only passed through to the base class.
 */
class FeedRepoImpl(
    private val localPublicationApi: PublicationsApiInterface,
    private val remotePublicationApi: PublicationsApiInterface,
    getRegionUseCase: GetRegionUseCase,
    private val loginManager: LoginManager
) : BaseFeedRepoImpl(
    localPublicationApi, remotePublicationApi, getRegionUseCase, loginManager
) {
    override fun getSectionFeed(
        sectionFeed: String, hasSectionTitle: Boolean, page: String
    ): Observable<SectionFeedResponse> {
        val subscribed = loginManager.isSubscriber()
        // If the local request fails, the remote one is never subscribed, and the error ends the
        // stream.
        return Single.concat(
            localPublicationApi.getSectionFeed(sectionFeed, hasSectionTitle, page, subscribed),
            remotePublicationApi.getSectionFeed(sectionFeed, hasSectionTitle, page, subscribed)
        ).toObservable()
    }

    override fun refreshSectionFeed(
        sectionFeed: String, hasSectionTitle: Boolean, page: String
    ): Observable<SectionFeedResponse> {
        val subscribed = loginManager.isSubscriber()
        // combineLatest emits once, after whichever of the network request and the timer finishes
        // last. A network error propagates immediately rather than after two seconds.
        val fetchNetworkSourceObs =
            remotePublicationApi.getSectionFeed(sectionFeed, hasSectionTitle, page, subscribed)
                .toObservable()
        // The result is emitted no sooner than two seconds after subscribing
        return Observable.combineLatest(
            fetchNetworkSourceObs, Observable.timer(2, TimeUnit.SECONDS),
            BiFunction<SectionFeedResponse, Long, SectionFeedResponse> { response, _ -> response }
        )
    }
}
