/*
 * Implements search by pairing the publications APIs with the history DAO. Every remote call reads
 * the subscriber flag from the login manager and passes it to the API, so results depend on login
 * state. History methods subscribe at once and push results to the given observer on the main
 * thread, while saveSearch fires and forgets.
 */
package sg.com.selsadex.appbt.data.db.repo.search

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.appbt.domains.CardResponseMasseuse
import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.model.SearchAutoCompleteData
import sg.com.selsadex.network.model.SearchAutoCompleteResponse
import sg.com.selsadex.network.model.SearchCategory
import sg.com.selsadex.network.model.SearchCategoryResponse
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.network.CardsResponse

class SearchRepoImpl(
    private val publicationsApi: PublicationsApiInterface,
    private val localPublicationsApi: PublicationsApiInterface,
    private val dao: SearchDao,
    private val cardResponseMasseuse: CardResponseMasseuse,
    private val loginManager: LoginManager
) : SearchRepo {

    override fun getSearchAutoComplete(searchTerm: String): Single<List<SearchAutoCompleteData>> {
        // Read when the Single is built, not when it is subscribed, so a later login change needs
        // a new call.
        val isSubscriberUser = loginManager.isSubscriber()
        return publicationsApi.getSearchAutoComplete(searchTerm, isSubscriberUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { t: SearchAutoCompleteResponse -> Single.just(t.listSearchData) }
    }

    override fun getSearchCategories(): Single<List<SearchCategory>> {
        val isSubscriberUser = loginManager.isSubscriber()
        return publicationsApi.getSearchCategories(isSubscriberUser)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext {
                localPublicationsApi.getSearchCategories(isSubscriberUser).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { t: SearchCategoryResponse -> Single.just(t.data) }
    }

    override fun getSearchResultsByKeyword(
        searchTerm: String,
        order: String,
        page: String,
    ): Single<FeedComponentData> {
        val isSubscriberUser = loginManager.isSubscriber()
        return publicationsApi.getSearchResultByKeyword(searchTerm, order, page,
            isSubscriberUser)
            .flatMap { t: CardsResponse ->
                Single.just(cardResponseMasseuse.toFeedComponentData(t))
            }
            .subscribeOn(
                Schedulers.io())
    }

    override fun loadHistory(observer: SingleObserver<List<SearchItem>>, limit: Int) {
        // Loads deduplicated, newest-first history through getDistinctQueries.
        dao.getDistinctQueries("", limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun saveSearch(query: String) {
        val saveSearchAction = Completable.fromAction {
            dao.insert(SearchItem(query = query))
        }.subscribeOn(Schedulers.io())

        // Passing an error handler keeps a failed insert from reaching RxJava's global error
        // handler.
        val success: () -> Unit = {/* we dont care*/
        }
        val fail: (Throwable) -> Unit = {/* we dont care*/
        }
        saveSearchAction.subscribe(success, fail)
    }

    override fun clearHistory(observer: SingleObserver<Boolean>) {
        // Wraps the blocking DAO delete so it runs on io; if clear throws, create sends the
        // exception to the observer's onError instead of success.
        Single.create<Boolean> {
            dao.clear("")
            it.onSuccess(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
