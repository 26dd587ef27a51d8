/*
 * Serves search data from three sources: a backend-for-frontend service wrapped in Flows, a
 * publications API wrapped in RxJava Singles, and a local DAO that keeps search history. Each Flow
 * method emits Loading, then Success with the raw response or Error with a logged throwable. The
 * publications calls read the subscriber status from LoginManager and run on the io scheduler.
 * Category requests that fail are retried against localPublicationsApi through SearchResultMapper.
 * History methods hand results to caller-supplied observers on the main thread.
 */
package sg.com.selsadex.app.data.db.repo.search

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.BffApiService
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteResponse
import sg.com.selsadex.app.data.source.remote.SearchHotKeywordResponse
import sg.com.selsadex.app.data.source.remote.SearchRequestBody
import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.model.SearchAutoCompleteData
import sg.com.selsadex.network.model.SearchCategory
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.usecase.cards.CardResponseMasseuse
import timber.log.Timber

/**
 * localPublicationsApi is public because SearchResultMapper reads it to run the fallback category
 * request.
 */
class SearchRepoImpl(
    private val bffApiService: BffApiService,
    private val publicationsApi: PublicationsApiInterface,
    val localPublicationsApi: PublicationsApiInterface,
    internal val dao: SearchDao,
    private val cardResponseMasseuse: CardResponseMasseuse,
    private val loginManager: LoginManager,
) : SearchRepo {

    override fun getBffSearchHotKeywords(): Flow<Resource<SearchHotKeywordResponse>> = flow {
        emit(Resource.Loading())
        val response = bffApiService.getSearchHotKeywords()
        emit(Resource.Success(response))
    }.catch { e ->
        Timber.e(e)
        // catch sits downstream of the whole flow block, so a failure in the service call still
        // follows the Loading emission: collectors see Loading then Error. A throwable with no
        // message gets the fixed text.
        emit(Resource.Error(message = e.message ?: "Oops, something went wrong!", throwable = e))
    }

    override fun getBffSearchAutoComplete(searchTerm: String): Flow<Resource<SearchAutoCompleteResponse>> = flow {
        emit(Resource.Loading())
        val response = bffApiService.getSearchAutoComplete(searchTerm)
        emit(Resource.Success(response))
    }.catch { e ->
        Timber.e(e)
        emit(Resource.Error(message = e.message ?: "Oops, something went wrong!", throwable = e))
    }

    override fun getBffSearchListing(
        searchTerm: String, order: String, page: Int
    ): Flow<Resource<ArticleListingResponse>> = flow {
        emit(Resource.Loading())
        // page is an Int here, while getSearchResultsByKeyword takes it as a String.
        val requestBody = SearchRequestBody(searchTerm, order, page)
        val bodyResponse = bffApiService.getSearchListing(requestBody)
        emit(Resource.Success(bodyResponse))
    }.catch { e ->
        Timber.e(e)
        emit(Resource.Error(message = e.message ?: "Oops, something went wrong!", throwable = e))
    }

    override fun getSearchResultsByKeyword(
        searchTerm: String,
        order: String,
        page: String
    ): Single<FeedComponentData> {
        // The subscriber flag is read once, when this method is called, not when the Single is
        // subscribed, so a later login change does not alter a Single already built.
        val isSubscriber = loginManager.isSubscriber()
        // There is no observeOn in this chain, so the mapping and the result are delivered on an
        // io thread, and callers must switch threads themselves.
        return publicationsApi.getSearchResultByKeyword(searchTerm, order, page, isSubscriber)
            .flatMap {
                Single.just(cardResponseMasseuse.toFeedComponentData(it))
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getSearchAutoComplete(searchTerm: String): Single<List<SearchAutoCompleteData>> {
        val isSubscriber = loginManager.isSubscriber()
        return publicationsApi.getSearchAutoComplete(searchTerm, isSubscriber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                Single.just(it.listSearchData)
            }
    }

    override fun getSearchCategories(): Single<List<SearchCategory>> {
        val isSubscriber = loginManager.isSubscriber()
        return publicationsApi.getSearchCategories(isSubscriber)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(
                SearchResultMapper(
                    this@SearchRepoImpl,
                    isSubscriber
                )::invoke
            )
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                Single.just(it.data)
            }
    }

    override fun loadHistory(observer: SingleObserver<List<SearchItem>>, limit: Int) {
        // No Disposable is returned, so the caller gets it through the observer's onSubscribe.
        dao.getDistinctQueries("", limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun saveSearch(query: String): Disposable {
        // This is fire-and-forget on the io scheduler. Disposing the returned Disposable cancels
        // the insert if it has not run yet. The time orders the history newest first.
        return Completable.fromAction { dao.insert(SearchItem(query = query, createdDate = System.currentTimeMillis())) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun clearHistory(observer: SingleObserver<Boolean>) {
        // If clear throws, Single.create passes the exception to the observer's onError, so true
        // is only emitted after clear returns.
        Single.create<Boolean> { emitter ->
            dao.clear("")
            emitter.onSuccess(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
