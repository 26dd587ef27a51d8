/*
 * Turns repository feed responses into FeedComponentData for the UI. Most methods take an
 * Observer, convert each response, run the request on the IO scheduler and deliver results on the
 * Android main thread. Card-style responses go through cardResponseMasseuse, and section responses
 * go through the synchronized loadSectionFeed helper at the bottom, which sets a flag on the
 * shared sectionFeedResponseMasseuse. Load methods pass delayError=true to observeOn, so an error
 * waits until already-queued items are delivered. refreshSectionFeed, refreshSectionFeedByFullPath
 * and loadArticleDetail use the default instead, so an error can arrive ahead of queued items.
 */
package sg.com.selsadex.app.views.feed

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.app.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.network.Pagination
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.ContentRecommendationsRequest
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.usecase.cards.CardResponseMasseuse
import sg.com.selsadex.usecase.cards.CategoryResponseMasseuse
import sg.com.selsadex.usecase.cards.SectionFeedResponseMasseuse

/**
 * sectionFeedResponseMasseuse carries a mutable displayCategory flag that any section conversion
 * may change, so every use of it goes through the locked helper.
 */
class FeedDataLoader(
    private val feedRepo: BaseFeedRepoImpl,
    internal val cardResponseMasseuse: CardResponseMasseuse,
    categoryResponseMasseuse: CategoryResponseMasseuse,
    private val sectionFeedResponseMasseuse: SectionFeedResponseMasseuse
) {
    fun loadFeed(observer: Observer<FeedComponentData>) {
        // This method returns nothing, so the observer's onSubscribe is the only place to receive
        // the Disposable needed to cancel the request.
        feedRepo.getFeed()
            .map { cardResponseMasseuse.toFeedComponentData(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    /**
     * The Observable overload already applies subscribeOn(io) and observeOn(computation). The io
     * choice is kept because the subscribeOn closest to the source wins, and the extra observeOn
     * here moves delivery back to the main thread.
     */
    fun loadFeedByTagName(observer: Observer<FeedComponentData>, tagName: String, page: String) {
        loadFeedByTagName(tagName, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    /**
     * No schedulers are applied here, so the caller chooses threads when subscribing.
     */
    fun loadSpecialSectionFeed(sectionFeed: String, page: String = "1"): Observable<FeedComponentData> {
        return feedRepo.getSpecialSectionFeed(sectionFeed, page)
            .map { cardResponseMasseuse.toFeedComponentData(it) }
    }

    fun loadSectionFeed(
        observer: Observer<FeedComponentData>,
        sectionFeed: String,
        hasSectionTitle: Boolean,
        isCategoryView: Boolean,
        page: String = "1"
    ) {
        // A String first argument selects the Observable-returning overload, not the
        // response-converting helper.
        loadSectionFeed(sectionFeed, hasSectionTitle, isCategoryView, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    fun refreshSectionFeed(
        observer: Observer<FeedComponentData>,
        sectionFeed: String,
        hasSectionTitle: Boolean,
        isCategoryView: Boolean,
        page: String = "1"
    ) {
        // The repo's refresh call is used instead of getSectionFeed, and observeOn has no
        // delayError.
        feedRepo.refreshSectionFeed(sectionFeed, hasSectionTitle, page)
            .map { loadSectionFeed(isCategoryView, it, hasSectionTitle) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * With the defaults, isCategoryView is false and hasSectionTitle is false, so the helper sets
     * displayCategory to true before converting.
     */
    fun loadSectionFeed(
        sectionFeed: String,
        hasSectionTitle: Boolean = false,
        isCategoryView: Boolean = false,
        page: String = "1"
    ): Observable<FeedComponentData> {
        return feedRepo
            .getSectionFeed(sectionFeed, hasSectionTitle, page)
            .map { loadSectionFeed(isCategoryView, it, hasSectionTitle) }
    }

    fun loadKeywordFeed(observer: Observer<FeedComponentData>, keyword: String, page: String) {
        feedRepo
            .getKeywordFeed(keyword, page)
            //convert the response to a FeedComponentData object
            .map { cardResponseMasseuse.toFeedComponentData(it) }
            //request runs on the IO thread
            .subscribeOn(Schedulers.io())
            //result is delivered on the main thread
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    /**
     * isCategoryView is always false here, so displayCategory becomes the opposite of
     * hasSectionTitle for every search result.
     */
    fun loadSearchByCategory(
        observer: Observer<FeedComponentData>,
        sectionFeed: String,
        hasSectionTitle: Boolean,
        page: String
    ) {
        feedRepo.searchByCategory(sectionFeed, hasSectionTitle, page)
            .map { loadSectionFeed(false, it, hasSectionTitle) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    fun loadFeedByAuthorAlias(observer: Observer<FeedComponentData>, authorAlias: String, page: String) {
        feedRepo
            .getFeedByAuthorAlias(authorAlias, page)
            .map { cardResponseMasseuse.toFeedComponentData(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    fun loadFeedByTagAlias(observer: Observer<FeedComponentData>, tagAlias: String, page: String) {
        feedRepo
            .getFeedByTagAlias(tagAlias, page)
            .map { cardResponseMasseuse.toFeedComponentData(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    /**
     * Page defaults to "1" when omitted.
     */
    fun loadAuthorDetail(observer: Observer<FeedComponentData>, authorId: String, page: String = "1") {
        feedRepo
            .getAuthorDetail(authorId, page)
            .map { cardResponseMasseuse.toFeedComponentData(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    fun loadSectionFeedByFullPath(
        observer: Observer<FeedComponentData>,
        fullPath: String,
        hasSectionTitle: Boolean,
        isCategoryView: Boolean = false,
        page: String = "1",
        playlist: String? = null,
        onSuccess: (FeedComponentData) -> Unit = {}
    ) {
        // doOnNext sits before the observeOn hop, so onSuccess runs on the emitting thread (IO
        // unless the repo switches threads) and sees each item before the main-thread observer
        // does. UI work inside onSuccess needs its own switch to the main thread.
        feedRepo
            .getSectionFeedByFullPath(fullPath, hasSectionTitle, page, playlist)
            .map { loadSectionFeed(isCategoryView, it, hasSectionTitle) }
            .doOnNext { onSuccess.invoke(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    /**
     * A full-path load whose onSuccess gets each page with its pagination, on the loading thread.
     */
    fun loadSectionFeedByFullPath(
        observer: Observer<FeedComponentData>,
        fullPath: String,
        hasSectionTitle: Boolean,
        isCategoryView: Boolean,
        page: String,
        onSuccess: (FeedComponentData, Pagination?) -> Unit
    ) = loadSectionFeedByFullPath(observer, fullPath, hasSectionTitle, isCategoryView, page, null) {
        // Playlist is fixed to null, and each page is handed on together with its own pagination
        // field.
        onSuccess(it, it.pagination)
    }

    /**
     * Unlike the load variant, playlist is a non-null String here.
     */
    fun refreshSectionFeedByFullPath(
        observer: Observer<FeedComponentData>,
        fullPath: String,
        hasSectionTitle: Boolean,
        isCategoryView: Boolean,
        page: String = "1",
        playlist: String = "",
        onSuccess: (FeedComponentData) -> Unit = {}
    ) {
        // As in refreshSectionFeed, observeOn has no delayError.
        feedRepo
            .refreshSectionFeedByFullPath(fullPath, hasSectionTitle, page, playlist)
            .map { loadSectionFeed(isCategoryView, it, hasSectionTitle) }
            .doOnNext { onSuccess.invoke(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Unlike the section refreshes, this refresh keeps delayError=true.
     */
    fun refreshFeed(observer: Observer<FeedComponentData>) {
        feedRepo
            .refreshFeed()
            .map { cardResponseMasseuse.toFeedComponentData(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    fun loadContentRecommendations(
        observer: Observer<FeedComponentData>,
        contentRecommendationsRequest: ContentRecommendationsRequest,
        page: String = "1",
        onSuccess: (FeedComponentData) -> Unit = {}
    ) {
        // onSuccess runs before the main-thread hop, as in the full-path loads.
        feedRepo
            .getContentRecommendations(contentRecommendationsRequest, page)
            .map { cardResponseMasseuse.toFeedComponentData(it) }
            .doOnNext { onSuccess.invoke(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    /**
     * The raw ArticleDetailResponse is passed straight to the observer with no conversion step.
     */
    fun loadArticleDetail(observer: Observer<ArticleDetailResponse>, articleId: String) {
        feedRepo
            .getDetail(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This is the only method that observes on the computation scheduler, so subscribers get items
     * off the main thread unless they add their own observeOn.
     */
    fun loadFeedByTagName(tagName: String, page: String = "1"): Observable<FeedComponentData> {
        return feedRepo
            .getFeedByTagName(tagName, page)
            .map { cardResponseMasseuse.toFeedComponentData(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation(), true)
    }

    /**
     * Every section path calls this helper and passes its hasSectionTitle as hasCategory. When
     * isCategoryView is true, the flag stays at whatever value an earlier conversion left.
     */
    fun loadSectionFeed(
        isCategoryView: Boolean,
        sectionFeedResponse: SectionFeedResponse,
        hasCategory: Boolean
    ): FeedComponentData {
        // Locking on the shared masseuse keeps the flag write and the conversion together. Without
        // it, two IO-thread conversions could interleave, and one could convert using the other's
        // displayCategory.
        return synchronized(sectionFeedResponseMasseuse) { sectionFeedResponseMasseuse
            .apply {
                // category view keeps the masseuse's current setting
                if (!isCategoryView) {
                    // For example, hasCategory=true gives displayCategory=false, and
                    // hasCategory=false gives true.
                    displayCategory = !hasCategory
                }
            }
            .toFeedComponentData(sectionFeedResponse) }
    }
}
