/*
 * Completes the base repository with section-feed reads. The plain read emits the local response
 * and then the remote one, while the refresh waits for both the remote response and a two-second
 * timer. Both send the subscriber flag from LoginManager.
 */
package sg.com.selsadex.appbt.data.db.repo.feed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import sg.com.selsadex.appbt.domains.usecases.GetRegionUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse

/**
 * Passes every dependency straight to the base class and adds no state of its own.
 */
class FeedRepoImpl(
    localPublicationApi: PublicationsApiInterface,
    remotePublicationApi: PublicationsApiInterface,
    getRegionUseCase: GetRegionUseCase,
    loginManager: LoginManager
) : BaseFeedRepoImpl(
    localPublicationApi, remotePublicationApi, getRegionUseCase, loginManager
) {

    /**
     * page takes its default "1" from the base declaration, because Kotlin does not let an
     * override restate it.
     */
    override fun getSectionFeed(sectionFeed: String, hasSectionTitle: Boolean, page: String): Observable<SectionFeedResponse> {
        // Read once, so the local and remote requests carry the same flag.
        val isSubscriber = loginManager.isSubscriber()
        return Single.concat(
            localPublicationApi.getSectionFeed(sectionFeed, hasSectionTitle, page, isSubscriber),
            remotePublicationApi.getSectionFeed(sectionFeed, hasSectionTitle, page, isSubscriber)
        ).toObservable()
    }

    // Emits the remote response no earlier than two seconds after subscription
    override fun refreshSectionFeed(sectionFeed: String, hasSectionTitle: Boolean, page: String): Observable<SectionFeedResponse> =
        Observable.combineLatest(
            remotePublicationApi.getSectionFeed(sectionFeed, hasSectionTitle, page, loginManager.isSubscriber())
                .toObservable(),
            Observable.timer(2, TimeUnit.SECONDS),
            BiFunction<SectionFeedResponse, Long, SectionFeedResponse> { remoteObservable, _ -> remoteObservable }
        )
}
