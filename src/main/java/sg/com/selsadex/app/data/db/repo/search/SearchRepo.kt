/*
 * Declares search operations. History saving and loading, categories, results and autocomplete use
 * RxJava, while the Bff-named calls return Flows of Resource.
 */
package sg.com.selsadex.app.data.db.repo.search

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.Flow

import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteResponse
import sg.com.selsadex.app.data.source.remote.SearchHotKeywordResponse
import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.network.model.SearchAutoCompleteData
import sg.com.selsadex.network.model.SearchCategory
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

interface SearchRepo {

    /**
     * Returns the Disposable so the caller can dispose of the save work.
     */
    fun saveSearch(query: String): Disposable

    fun getSearchCategories(): Single<List<SearchCategory>>

    /**
     * Here page is a String, but getBffSearchListing takes an Int, so callers switching paths must
     * convert it.
     */
    fun getSearchResultsByKeyword(
        searchTerm: String,
        order: String,
        page: String,
    ): Single<FeedComponentData>

    fun getSearchAutoComplete(searchTerm: String): Single<List<SearchAutoCompleteData>>

    /**
     * Delivers history through the supplied observer rather than returning a Single.
     */
    fun loadHistory(observer: SingleObserver<List<SearchItem>>, limit: Int)

    /**
     * Also reports its outcome to the observer as a Boolean.
     */
    fun clearHistory(observer: SingleObserver<Boolean>)

    fun getBffSearchHotKeywords(): Flow<Resource<SearchHotKeywordResponse>>

    fun getBffSearchListing(
        searchTerm: String,
        order: String,
        page: Int,
    ): Flow<Resource<ArticleListingResponse>>

    fun getBffSearchAutoComplete(searchTerm: String): Flow<Resource<SearchAutoCompleteResponse>>
}
