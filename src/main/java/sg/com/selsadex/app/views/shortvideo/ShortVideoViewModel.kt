/*
 * Loads short video articles page by page from ArticleRepository and exposes them, errors and
 * close requests as LiveData. The first page is requested on construction with the pinned ids.
 * Each Success appends to an accumulated list, posts only the new batch and stores the cursor for
 * the next page. An isLoading flag, updated from Resource states, stops overlapping requests.
 */
package sg.com.selsadex.app.views.shortvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.data.repository.ArticleRepository
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.toArticleListItem
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import timber.log.Timber

class ShortVideoViewModel(
    private val isTablet: Boolean,
    private val articleRepository: ArticleRepository,
    private val pinIds: String) : ViewModel(), KoinComponent {

    /**
     * This is a read-only view of every article received across pages; the activity checks whether
     * it is empty to decide if an error replaces the whole screen.
     */
    val allArticles: List<ArticleListItem> get() = allArticleItems
    private var isLoading = false
    private val allArticleItems = arrayListOf<ArticleListItem>()
    /**
     * This is the cursor for the next page; an empty value means no further page is known.
     */
    private var nextPageParameter = ""
    private val errorMutableLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> get() = errorMutableLiveData
    val closeActivity: LiveData<Boolean> get() = closeActivityLiveData
    private val closeActivityLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val articlesMutableLiveData = MutableLiveData<List<ArticleListItem>>()
    val articlesLiveData: LiveData<List<ArticleListItem>> = articlesMutableLiveData

    /**
     * This block sits after every property, so the list, the flag and the LiveData are initialised
     * before the first request.
     */
    init {
        getShortVideoList()
    }

    fun getShortVideoList(pinIds: String = this.pinIds, searchAfter: String = "") {
        // isLoading is set before the request starts, so a second call made before the repository
        // responds does not launch again.
        if (isLoading) return
        isLoading = true
        Timber.d(">>> getShortVideoList pinIds: $pinIds, searchAfter: $searchAfter")
        viewModelScope.launch {
            articleRepository.getShortVideoList(pinIds, searchAfter)
                .onEach {
                    when (it) {
                        is Resource.Error -> {
                            // Clearing the flag lets a later call retry; an Error without a
                            // throwable posts nothing.
                            isLoading = false
                            Timber.d(">>> getShortVideoList Resource.Error")
                            it.throwable?.run {
                                Timber.d(">>> getShortVideoList throwable $this")
                                errorMutableLiveData.postValue(this)
                            }
                        }

                        is Resource.Loading -> {
                            isLoading = true
                            Timber.d(">>> getShortVideoList Resource.Loading")
                        }

                        is Resource.Success -> {
                            isLoading = false
                            Timber.d(">>> getShortVideoList Resource.Success")
                            // If the response carries no cursor, the cursor is cleared so
                            // loadMoreVideos requests no further pages.
                            nextPageParameter = it.data?.pagination?.nextPageParameter ?: ""
                            it.data?.toArticleListItem(isTablet)?.let { articles ->
                                Timber.d(">>> getShortVideoList articles: $articles")
                                // An empty page ends paging even if the response returned a
                                // cursor, and it posts nothing, so observers never receive an
                                // empty batch.
                                if (articles.isEmpty()) {
                                    nextPageParameter = ""
                                } else {
                                    allArticleItems.addAll(articles)
                                    // Observers receive only this page, which the activity appends
                                    // to its adapter, while allArticleItems keeps the full list.
                                    articlesMutableLiveData.postValue(articles)
                                }

                            }
                        }
                    }
                }.launchIn(this)
        }
    }

    /**
     * This does nothing after the last page, and a call made while a request is running is dropped
     * by the isLoading check.
     */
    fun loadMoreVideos() {
        if (nextPageParameter.isNotEmpty())
            getShortVideoList(searchAfter = nextPageParameter)
    }

    fun requestCloseActivity() {
        // setValue is used here, so this must be called on the main thread.
        closeActivityLiveData.value = true
    }
}
