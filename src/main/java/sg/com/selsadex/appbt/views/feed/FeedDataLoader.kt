/*
 * Turns feed repository responses into FeedComponentData streams. Each method either returns an
 * Observable for the caller to schedule, or subscribes a given Observer with the work on the io
 * scheduler and delivery on the Android main thread. Card-style responses go through
 * cardResponseMasseuse. Section responses go through the shared sectionFeedResponseMasseuse, whose
 * displayCategory flag is written and then read inside a lock on that object, so two conversions
 * running at once cannot pick up each other's flag. Most observer overloads pass true to
 * observeOn, so an error waits until items already queued have been delivered.
 */
package sg.com.selsadex.appbt.views.feed

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.com.selsadex.appbt.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.appbt.domains.CardResponseMasseuse
import sg.com.selsadex.appbt.domains.CategoryResponseMasseuse
import sg.com.selsadex.usecase.cards.SectionFeedResponseMasseuse
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.CardsResponse

class FeedDataLoader constructor(
    private val feedRepo: BaseFeedRepoImpl,
    private val cardResponseMasseuse: CardResponseMasseuse,
    categoryResponseMasseuse: CategoryResponseMasseuse,
    private val sectionFeedResponseMasseuse: SectionFeedResponseMasseuse
) {

    /**
     * Article details bypass both masseuses: the raw response reaches the observer on the main
     * thread, and observeOn is called without delayError.
     */
    fun loadArticleDetail(observer : Observer<ArticleDetailResponse>, articleId: String){
        feedRepo.getDetail(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Delegates to the Observable overload of the same name and adds io subscription plus
     * main-thread delivery with delayed errors; a null playlist is passed through unchanged.
     */
    fun loadSectionFeedByFullPath(observer: Observer<FeedComponentData>, fullPath: String, hasSectionTitle: Boolean, isCategoryView: Boolean = false, page: String = "1", playlist: String? = null) {
        loadSectionFeedByFullPath(fullPath, hasSectionTitle, isCategoryView, page, playlist)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(observer)
    }

    /**
     * No scheduler is applied here, so the repository call and the map run wherever the caller's
     * subscribeOn puts them.
     */
    fun loadSectionFeedByFullPath(fullPath: String, hasSectionTitle: Boolean = false, isCategoryView: Boolean = false, page: String = "1", playlist: String? = null) : Observable<FeedComponentData> {
        return feedRepo
            .getSectionFeedByFullPath(fullPath, hasSectionTitle, page, playlist)
            .map { response ->
                synchronized(sectionFeedResponseMasseuse) {
                    // The flag is written only when isCategoryView is false: hasSectionTitle true
                    // gives false, and hasSectionTitle false gives true. With isCategoryView true,
                    // the flag keeps whatever the last conversion on this shared masseuse left
                    // behind.
                    if (!isCategoryView) sectionFeedResponseMasseuse.displayCategory = !hasSectionTitle
                    sectionFeedResponseMasseuse.toFeedComponentData(response)
                }
            }
    }

    /**
     * Unlike the other Observable-returning methods, this one fixes its own schedulers: the
     * upstream call and the map run on io, and items are passed on from the computation scheduler
     * with errors delayed.
     */
    fun loadFeedByTagName(tagName: String, page: String = "1") : Observable<FeedComponentData> {
        return feedRepo
            .getFeedByTagName(tagName, page)
            .map { response -> cardResponseMasseuse.toFeedComponentData(response) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation(), true)
    }

    fun loadAuthorDetail(observer : Observer<FeedComponentData>, authorId: String, page: String = "1"){
        feedRepo.getAuthorDetail(authorId, page)
            .map(fun(response: CardsResponse): FeedComponentData {
                return cardResponseMasseuse.toFeedComponentData(response)
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(),true)
            .subscribe(observer)
    }

    fun loadSpecialSectionFeed(sectionFeed: String, page: String = "1") : Observable<FeedComponentData> {
        return feedRepo.getSpecialSectionFeed(sectionFeed, page)
            .map { response ->
               synchronized(sectionFeedResponseMasseuse) {
                   // Special sections set displayCategory to true on every call, overriding any
                   // value an earlier conversion left.
                   sectionFeedResponseMasseuse.displayCategory = true
                   sectionFeedResponseMasseuse.toFeedComponentData(response)
               }
            }
    }

    fun loadSectionFeed(sectionFeed: String, hasSectionTitle: Boolean = false, isCategoryView: Boolean = false, page: String = "1") : Observable<FeedComponentData> {
        return feedRepo
            .getSectionFeed(sectionFeed, hasSectionTitle, page)
            .map { response ->
                synchronized(sectionFeedResponseMasseuse) {
                    if (!isCategoryView) sectionFeedResponseMasseuse.displayCategory = !hasSectionTitle
                    sectionFeedResponseMasseuse.toFeedComponentData(response)
                }
            }
    }

    fun loadSectionFeed(observer: Observer<FeedComponentData>, sectionFeed: String, hasSectionTitle: Boolean, isCategoryView: Boolean, page: String = "1"){
        loadSectionFeed(sectionFeed, hasSectionTitle, isCategoryView, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(),true)
            .subscribe(observer)
    }

    /**
     * Maps the default feed through cardResponseMasseuse with no per-call flags, since that
     * masseuse carries no state set here.
     */
    fun loadFeed(observer : Observer<FeedComponentData>){
        feedRepo.getFeed()
         .map(fun(response: CardsResponse): FeedComponentData {
              return cardResponseMasseuse.toFeedComponentData(response)
          }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread(),true)
          .subscribe(observer)
    }

    /**
     * Same card mapping and threading as loadFeed, but fed by the repository's refresh call.
     */
    fun refreshFeed(observer: Observer<FeedComponentData>){
        feedRepo.refreshFeed()
            .map(fun(response: CardsResponse): FeedComponentData {
                return cardResponseMasseuse.toFeedComponentData(response)
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(),true)
            .subscribe(observer)
    }

    /**
     * In RxJava the subscribeOn nearest the source takes effect, so the io scheduler set inside
     * loadFeedByTagName governs the upstream; this observeOn moves delivery from computation to
     * the main thread.
     */
    fun loadFeedByTagName(observer: Observer<FeedComponentData>, tagName: String, page: String){
        loadFeedByTagName(tagName, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(),true)
            .subscribe(observer)
    }

    /**
     * Same flag rule as loadSectionFeed, but observeOn gets no delayError flag, so an error
     * reaches the observer ahead of any items still queued for the main thread.
     */
    fun refreshSectionFeed(observer: Observer<FeedComponentData>, sectionFeed: String, hasSectionTitle: Boolean, isCategoryView: Boolean, page: String = "1"){
        feedRepo
            .refreshSectionFeed(sectionFeed, hasSectionTitle, page)
            .map{ response ->
                synchronized(sectionFeedResponseMasseuse) {
                    if (!isCategoryView) sectionFeedResponseMasseuse.displayCategory = !hasSectionTitle
                    sectionFeedResponseMasseuse.toFeedComponentData(response)
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Same flow as refreshSectionFeed against the full-path endpoint; playlist defaults to an
     * empty string here, whereas loadSectionFeedByFullPath defaults it to null.
     */
    fun refreshSectionFeedByFullPath(observer: Observer<FeedComponentData>, fullPath: String, hasSectionTitle: Boolean, isCategoryView: Boolean, page: String = "1", playlist: String = ""){
        feedRepo
            .refreshSectionFeedByFullPath(fullPath, hasSectionTitle, page, playlist)
            .map{ response ->
                synchronized(sectionFeedResponseMasseuse) {
                    if (!isCategoryView) sectionFeedResponseMasseuse.displayCategory = !hasSectionTitle
                    sectionFeedResponseMasseuse.toFeedComponentData(response)
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun loadKeywordFeed(observer: Observer<FeedComponentData>, keyword: String, page: String){
        feedRepo
            .getKeywordFeed(keyword, page)
            .map { response ->  cardResponseMasseuse.toFeedComponentData(response) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(),true)
            .subscribe(observer)
    }

    fun loadSearchByCategory(observer: Observer<FeedComponentData>, sectionFeed: String, hasSectionTitle: Boolean, page: String){
        feedRepo
            .searchByCategory(sectionFeed, hasSectionTitle, page)
            .map { response ->
                synchronized(sectionFeedResponseMasseuse) {
                    // The flag is set from hasSectionTitle on every call, with no category-view
                    // exception, so hasSectionTitle false always shows the category.
                    sectionFeedResponseMasseuse.displayCategory = !hasSectionTitle
                    sectionFeedResponseMasseuse.toFeedComponentData(response)
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(),true)
            .subscribe(observer)
    }

}
