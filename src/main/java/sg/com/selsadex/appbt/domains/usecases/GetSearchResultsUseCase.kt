/*
 * Fetches one page of search results for a keyword and filter, saving non-category queries to
 * history when subscribed and sending an analytics event for manual searches once results arrive.
 */
package sg.com.selsadex.appbt.domains.usecases

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.appbt.data.db.repo.search.SearchRepo
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.app.views.search.SearchAnalyticManager
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

class GetSearchResultsUseCase(
    private val searchRepo: SearchRepo,
    private val analyticManager: SearchAnalyticManager
) {

    fun execute(searchKeyword: SearchKeyword, page: String): Single<FeedComponentData> {
        val query: String = searchKeyword.query
        // The filter's enum name is lowercased before sending, so a constant named ALL goes out as
        // "all".
        val filter: String = searchKeyword.filter.name.lowercase()

        // Both side effects run once per subscription, so resubscribing saves the query again;
        // because subscribeOn sits below doOnSubscribe, the save runs on the IO thread, and the
        // event counts only this page's feed items.
        return searchRepo.getSearchResultsByKeyword(query, filter, page)
            .doOnSubscribe {
                if (!searchKeyword.isCategoryKeyword) {
                    searchRepo.saveSearch(searchKeyword.query)
                }
            }
            .doOnSuccess { response ->
                if (searchKeyword.isManualSearch) {
                    analyticManager.sendSearchEvent(
                        searchKeyword.query, response.feedList.size
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }
}
