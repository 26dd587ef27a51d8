/*
 * Contract for search: remote autocomplete, categories and paged keyword results as Singles, plus
 * local history that is loaded or cleared through a caller-supplied observer and saved
 * fire-and-forget.
 */
package sg.com.selsadex.appbt.data.db.repo.search

import io.reactivex.Single
import io.reactivex.SingleObserver
import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.network.model.SearchAutoCompleteData
import sg.com.selsadex.network.model.SearchCategory
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

interface SearchRepo {

    fun getSearchAutoComplete(searchTerm: String): Single<List<SearchAutoCompleteData>>

    fun getSearchCategories(): Single<List<SearchCategory>>

    fun getSearchResultsByKeyword(
        searchTerm: String,
        order: String,
        page: String
    ): Single<FeedComponentData>

    /**
     * The limit caps how many distinct past queries reach the observer.
     */
    fun loadHistory(observer: SingleObserver<List<SearchItem>>, limit: Int)

    fun saveSearch(query: String)

    fun clearHistory(observer: SingleObserver<Boolean>)
}
