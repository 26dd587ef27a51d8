/*
 * Manages a user's followed tags and followed authors, and loads keyword, author and path-based
 * feeds. Follow fetches and changes go through the remote publications API, and successful
 * responses are written into KeywordDataStore or FollowAuthorsDataStore. The many synchronous
 * getters then read those stores. Most network chains subscribe on the io scheduler and deliver on
 * the main thread, while the fire-and-forget reload methods also observe on io. Keyword and author
 * feeds try the remote API and fall back to the local one, whereas special-keyword and path feeds
 * emit the local result followed by the remote one.
 */
package sg.com.selsadex.appbt.data.db.repo.keyword

import android.annotation.SuppressLint

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.CardResponseMasseuse
import sg.com.selsadex.appbt.domains.toListOfTagDetail
import sg.com.selsadex.appbt.model.ArticleDetailMapper
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.appbt.views.keywords.data.FollowAuthorsDataStore
import sg.com.selsadex.appbt.views.keywords.data.KeywordDataStore
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.enums.PublicationConfig
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse
import sg.com.selsadex.platformdata.models.network.KeywordResponse
import sg.com.selsadex.platformdata.models.network.KeywordSearchResponse
import sg.com.selsadex.platformdata.models.network.PostKeywordResponse
import sg.com.selsadex.platformdata.models.network.PutKeywordResponse
import sg.com.selsadex.platformdata.models.network.TagDetail

/**
 * Both APIs share one interface; only the four feed methods use localPublicationApi, and every
 * follow fetch or change goes through remotePublicationApi.
 */
class KeywordRepoImpl(
    private val localPublicationApi: PublicationsApiInterface,
    private val remotePublicationApi: PublicationsApiInterface,
    private val keywordDataStore: KeywordDataStore,
    private val followAuthorsDataStore: FollowAuthorsDataStore,
    private val loginManager: LoginManager,
    private val cardResponseMasseuse: CardResponseMasseuse
) : KeywordRepo {

    /**
     * Only the two local stores are reset; no request is sent.
     */
    override fun clearData() {
        followAuthorsDataStore.clearData()
        keywordDataStore.clearData()
    }

    @SuppressLint("CheckResult", "No intention to handle disposable")
    override fun reloadFollowedTagsDataIfNeeded(isForceFetch: Boolean) {
        // Guests are skipped before any visitorId-based request is built.
        if (loginManager.isUserLoggedIn().not()) return
        // Example: with isForceFetch false and a synced store nothing happens; with isForceFetch
        // true the fetch runs regardless of sync state.
        if (isForceFetch || !keywordDataStore.isDataSyncedWithNetwork) {
            // Passing canUseCache = !isForceFetch always reaches the network here: a forced call
            // disables the cache, and a non-forced call only gets this far when the store is
            // unsynced, which also fails the cache condition.
            val keywordsResponse = getFollowedTags(true, !isForceFetch)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())

            // Both handlers are empty, so the result and any error are dropped; the useful effect
            // is the store update inside getFollowedTags, and the disposable is not kept.
            keywordsResponse.subscribe({}, {})
        }
    }

    /**
     * The cached branch needs all four conditions: ST publication config, canUseCache, a logged-in
     * user and a store marked synced. Otherwise the server is queried.
     */
    override fun getFollowedTags(
        includeDefaultTags: Boolean,
        canUseCache: Boolean
    ): Observable<KeywordResponse> =
        if (ProductConfig.getPublicationConfig() == PublicationConfig.ST &&
            canUseCache &&
            loginManager.isUserLoggedIn() &&
            keywordDataStore.isDataSyncedWithNetwork
        ) {
            // Rebuilt from the store's keyword items and limit, this emits once synchronously,
            // without switching schedulers.
            Observable.just(
                KeywordResponse(
                    tags = keywordDataStore.keywordItems.toListOfTagDetail(),
                    followTagsLimit = keywordDataStore.keywordLimit
                )
            )
        } else {
            remotePublicationApi.getFollowedTags(
                loginManager.userSession.visitorId,
                includeDefaultTags
            )
                .map { keywordResponse: KeywordResponse ->
                    keywordDataStore.updateData(keywordResponse)
                    // The store is updated inside map, so it holds the new data before the
                    // subscriber receives it; on a failed request the store is left unchanged.
                    keywordResponse
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
        }

    @SuppressLint("CheckResult", "No intention to handle disposable")
    override fun reloadFollowedAuthorsDataIfNeeded(isForceFetch: Boolean) {
        if (loginManager.isUserLoggedIn().not()) return
        if (isForceFetch || !followAuthorsDataStore.isDataSyncedWithNetwork) {
            // Unlike the tag reload there is no throttling; the store update happens in
            // getFollowedAuthors' doOnSuccess.
            val authorsResponse =
                getFollowedAuthors(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())

            authorsResponse.subscribe({}, {})
        }
    }

    /**
     * No cache path exists for authors; every call hits the server and overwrites the store on
     * success.
     */
    override fun getFollowedAuthors(includeDefaultAuthors: Boolean): Single<KeywordAuthorResponse> =
        remotePublicationApi.getFollowedAuthors(loginManager.userSession.visitorId, includeDefaultAuthors)
            .doOnSuccess {
                followAuthorsDataStore.updateData(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The whole tag list is sent in one request; keywordDataStore is not updated here.
     */
    override fun saveFollowedTags(tags: List<TagDetailItem>): Observable<PutKeywordResponse> =
        remotePublicationApi.saveFollowedTags(
            loginManager.userSession.visitorId,
            loginManager.isSubscriber(),
            tags.toListOfTagDetail()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    /**
     * Only id and name of the item are sent; the local store is not changed by this call.
     */
    override fun saveFollowedTag(tag: TagDetailItem): Observable<PostKeywordResponse> =
        remotePublicationApi.saveFollowedTag(
            loginManager.userSession.visitorId, loginManager.isSubscriber(),
            TagDetail(tag.id, tag.name)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    /**
     * As with saving, the local store is not updated on success.
     */
    override fun deleteFollowedTag(tag: TagDetailItem): Observable<DeleteKeywordResponse> =
        remotePublicationApi.deleteFollowedTag(
            loginManager.userSession.visitorId, loginManager.isSubscriber(),
            TagDetail(tag.id, tag.name)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    override fun saveFollowedAuthors(userFollowedAuthors: List<Author>): Single<KeywordAuthorResponse> {

        // A new mapper is built on each call to turn each Author into its JSON form.
        val articleDetailMapper: ArticleDetailMapper = ArticleDetailMapper()

        // An empty selection removes every author currently followed locally
        val authorResponse: Single<KeywordAuthorResponse> = if (userFollowedAuthors.isEmpty()) {
            // Snapshot of the StateFlow's current map values at call time; later store changes do
            // not affect this request.
            val followedAuthorToBeRemoved = followAuthorsDataStore.followedAuthors.value.values

            if (followedAuthorToBeRemoved.isEmpty()) {
                // Nothing followed and nothing requested: an empty response is returned without a
                // network call.
                Single.just(KeywordAuthorResponse())
            } else {
                remotePublicationApi.deleteFollowedAuthors(
                    loginManager.userSession.visitorId,
                    loginManager.isSubscriber(),
                    followedAuthorToBeRemoved.map { articleDetailMapper.toJson(it) }
                ).doOnSuccess {
                    if (userFollowedAuthors.isEmpty()) {
                        followedAuthorToBeRemoved.forEach { author ->
                            followAuthorsDataStore.unfollowAuthor(author)
                        }
                    }
                }
            }
        } else {

            // Example: a list of two authors sends two JSON entries, and on success the store's
            // followed authors are replaced with exactly those two.
            remotePublicationApi.saveFollowedAuthors(
                loginManager.userSession.visitorId,
                loginManager.isSubscriber(),
                userFollowedAuthors.map { articleDetailMapper.toJson(it) }
            )
                .doOnSuccess {
                    followAuthorsDataStore.updateFollowedAuthors(userFollowedAuthors)
                }
        }

        // Schedulers are applied once here, so both branches, including the no-request one,
        // deliver on the main thread.
        return authorResponse
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteFollowedAuthor(author: Author): Single<KeywordAuthorResponse> {

        val articleDetailMapper: ArticleDetailMapper = ArticleDetailMapper()
        return remotePublicationApi.deleteFollowedAuthor(
            loginManager.userSession.visitorId,
            loginManager.isSubscriber(),
            articleDetailMapper.toJson(author)
        )
            .doOnSuccess {
                // The store is changed only after the server confirms, so a failed request leaves
                // the author followed locally.
                followAuthorsDataStore.unfollowAuthor(author)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun addFollowedAuthor(author: Author): Single<KeywordAuthorResponse> {

        val articleDetailMapper: ArticleDetailMapper = ArticleDetailMapper()
        return remotePublicationApi.addFollowedAuthor(
            loginManager.userSession.visitorId,
            loginManager.isSubscriber(),
            articleDetailMapper.toJson(author)
        )
            .doOnSuccess {
                // As with unfollowing, the author is added locally only after a successful
                // response.
                followAuthorsDataStore.followAuthor(author)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Search results are neither cached nor written to a store.
     */
    override fun getTagsBySearchTerm(searchTerm: String): Observable<KeywordSearchResponse> =
        remotePublicationApi.getTagsBySearchTerm(searchTerm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    /**
     * No schedulers are set here, unlike the special and path feeds, so threading follows the
     * caller's subscription and the API's own chain.
     */
    override fun getKeywordsFeed(page: String): Observable<FeedComponentData> {
        val visitorId = loginManager.userSession.visitorId
        val localFeed = localPublicationApi.getKeywordFeed(visitorId, page)
        val remoteFeed = remotePublicationApi.getKeywordFeed(visitorId, page)
        // Fall back to the local API when the remote request fails
        return remoteFeed.onErrorResumeNext(localFeed).map {
            cardResponseMasseuse.toFeedComponentData(it)
        }.toObservable()
    }

    override fun getSpecialKeywordsFeed(): Observable<FeedComponentData> {
        val visitorId = loginManager.userSession.visitorId
        val localFeed = localPublicationApi.getSpecialKeywordsFeed(visitorId)
        val remoteFeed = remotePublicationApi.getSpecialKeywordsFeed(visitorId)
        // concat requests local first and remote only after local succeeds; each result is mapped
        // and written to the store, so subscribers get two emissions and the store ends with the
        // remote data. A local error stops the remote request.
        return Single.concat(localFeed, remoteFeed).map {
            val feedData = cardResponseMasseuse.toFeedComponentData(it)
            keywordDataStore.update(feedData)
            feedData
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).toObservable()
    }

    /**
     * Same remote-then-local fallback as the keyword feed, without scheduler settings or store
     * updates.
     */
    override fun getAuthorsFeed(page: String): Observable<FeedComponentData> {
        val visitorId = loginManager.userSession.visitorId
        val localFeed = localPublicationApi.getAuthorFeed(visitorId, page)
        val remoteFeed = remotePublicationApi.getAuthorFeed(visitorId, page)
        return remoteFeed.onErrorResumeNext(localFeed).map {
            cardResponseMasseuse.toFeedComponentData(it)
        }.toObservable()
    }

    /**
     * Emits the local page then the remote page in order; neither result is stored here.
     */
    override fun getMoreFeedByPath(path: String, page: String): Observable<FeedComponentData> =
        Single.concat(
            localPublicationApi.getMoreFeedByPath(path, page),
            remotePublicationApi.getMoreFeedByPath(path, page)
        )
            .map {
                cardResponseMasseuse.toFeedComponentData(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).toObservable()

    override fun getAuthorLimit(): Int =
        followAuthorsDataStore.authorLimit

    /**
     * Null comes from the store when no feed data matches the position.
     */
    override fun getFeedData(parentPosition: Int): FeedData? =
        keywordDataStore.getFeedData(parentPosition)

    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? =
        keywordDataStore.getCardItem(parentPosition, childPosition)

    /**
     * toMutableList returns a new list, so callers may edit it without altering the store's list.
     */
    override fun getArticleInfoList(): MutableList<ArticleInfo> =
        keywordDataStore.articleInfoList.toMutableList()

    override fun isFollowLimitReached(): Boolean =
        keywordDataStore.isFollowLimitReached

    /**
     * Also a copy; follow-status changes must go through updateItemFollowStatus to reach the
     * store.
     */
    override fun getKeywordItems(): MutableList<TagDetailItem> =
        keywordDataStore.keywordItems.toMutableList()

    override fun getOrCreateKeywordItem(keyword: Keyword): TagDetailItem =
        keywordDataStore.getOrCreateKeywordItem(keyword)

    override fun isFollowedAuthorsEmpty(): Flow<Boolean> =
        followAuthorsDataStore.isFollowedAuthorsEmpty

    override fun isFollowAuthorLimitReached(): Boolean =
        followAuthorsDataStore.isFollowAuthorLimitReached

    override fun getKeywordLimit(): Int =
        keywordDataStore.keywordLimit

    override fun getItemFollowStatus(id: Long): Boolean =
        keywordDataStore.getItemFollowStatus(id)

    override fun getAuthorsFollowedFromState(): StateFlow<Map<Long, Author>> =
        followAuthorsDataStore.followedAuthors

    /**
     * Calling this may start a background author reload when the store is unsynced and the user is
     * logged in, so the returned flow can change once that fetch completes.
     */
    override fun getAuthorFollowedState(authorId: Long): Flow<Boolean> {
        reloadFollowedAuthorsDataIfNeeded(false)
        return followAuthorsDataStore.getAuthorFollowedState(authorId)
    }

    override fun update(feedComponentData: FeedComponentData) {
        keywordDataStore.update(feedComponentData)
    }

    override fun updateItemFollowStatus(item: TagDetailItem, isFollow: Boolean) {
        keywordDataStore.updateItemFollowStatus(item, isFollow)
    }

    /**
     * The getter reads the store's flow on every access rather than holding a reference.
     */
    override val temporaryFollowedList: StateFlow<List<TagDetailItem>> get() =
        keywordDataStore.temporaryFollowedList

    companion object
}
