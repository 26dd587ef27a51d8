/*
 * Runs a keyword search for one page of results. It logs a virtual page view at once, queries the
 * repository with the query and the lowercased filter name, and hooks search actions onto
 * subscription and success. The query runs on the IO scheduler, and results arrive on the main
 * thread.
 */
package sg.com.selsadex.app.domains.usecases

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.app.data.db.repo.search.SearchRepo
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.views.search.SearchAnalyticManager
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

class GetSearchResultsUseCase(
    @JvmField val searchRepo: SearchRepo,
    @JvmField val analyticManager: SearchAnalyticManager
) {

    fun execute(searchKeyword: SearchKeyword, page: String): Single<FeedComponentData> {
        val query = searchKeyword.query
        // page must be a decimal integer, or toInt throws NumberFormatException before any Single
        // exists. The page view is sent even if the returned Single is never subscribed.
        val currentPageNo = page.toInt()
        analyticManager.sendScreenViewForVirtualPageView(query, currentPageNo)

        val filter = searchKeyword.filter.name.lowercase()

        return searchRepo.getSearchResultsByKeyword(query, filter, page)
            .doOnSubscribe {
                SearchKeywordAction(searchKeyword, this, 0).invoke(it)
            }
            .doOnSuccess {
                // This runs only on success, so a failed search sends no search event.
                SearchKeywordAction(searchKeyword, this, 1).invoke(it)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

}
