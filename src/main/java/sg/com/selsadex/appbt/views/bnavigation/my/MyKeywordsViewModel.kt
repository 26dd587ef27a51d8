package sg.com.selsadex.appbt.views.bnavigation.my

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.domains.listeners.OnAnalyticClickedListener
import sg.com.selsadex.appbt.model.MyKeywordTutorialConfig
import sg.com.selsadex.appbt.views.bnavigation.my.usecases.MyKeywordUseCase
import sg.com.selsadex.appbt.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.appbt.views.details.ArticleDetailsAnalyticManager

/**
 * The followed-keywords screen: the intro while no keyword is followed, else the feed of the
 * followed keywords. Bookmark changes made elsewhere are applied to the shown cards.
 */
class MyKeywordsViewModel(
    private val keywordRepo: KeywordRepo,
    val bookmarkUseCase: BookmarksUseCase,
    val articleDetailsAnalyticManager: ArticleDetailsAnalyticManager,
    val onAnalyticClickedListener: OnAnalyticClickedListener,
    val fromArticleDetail: Boolean
) : ViewModel(), KoinComponent {

    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val myKeywordUseCase: MyKeywordUseCase by inject()
    private val disposables = CompositeDisposable()

    private val mutableUiState = mutableStateOf<MyKeywordsUIState>(MyKeywordsUIState.Loading)
    val uiState: State<MyKeywordsUIState> = mutableUiState

    private val mutableDataState = MutableStateFlow<MyKeywordDataState>(MyKeywordDataState.LoadingData)
    val dataState: StateFlow<MyKeywordDataState> = mutableDataState.asStateFlow()

    val scrollToTop: StateFlow<Boolean> get() = myKeywordUseCase.scrollToTop

    val myKeywordTutorialConfig: MyKeywordTutorialConfig by lazy {
        remoteConfigProvider.getMyKeywordTutorialConfig()
    }

    init {
        loadFollowedKeywords()
    }

    fun loadFollowedKeywords() {
        mutableUiState.value = MyKeywordsUIState.Loading
        disposables.add(
            keywordRepo.getFollowedTags(false).subscribe({ response ->
                if (response.tags.isEmpty()) {
                    mutableUiState.value = MyKeywordsUIState.ShowIntro
                } else {
                    mutableUiState.value = MyKeywordsUIState.ShowListing
                    loadKeywordsFeed()
                }
            }, { mutableUiState.value = MyKeywordsUIState.Error(it) })
        )
    }

    private fun loadKeywordsFeed() {
        mutableDataState.value = MyKeywordDataState.LoadingData
        disposables.add(
            keywordRepo.getKeywordsFeed().subscribe({
                mutableDataState.value = MyKeywordDataState.RenderData(it.feedList.toList())
            }, { mutableDataState.value = MyKeywordDataState.Error(it) })
        )
    }

    fun updateScrollToTop(scroll: Boolean) = myKeywordUseCase.updateScrollToTop(scroll)

    /**
     * Marks every shown card of the article as bookmarked or not, and shows the list again.
     */
    fun updateBookmarkItem(articleId: String, isBookmark: Boolean) {
        val state = mutableDataState.value as? MyKeywordDataState.RenderData ?: return
        state.data.forEach { feedData ->
            feedData.listData.filter { it.articleId == articleId }.forEach { it.isBookmark = isBookmark }
        }
        mutableDataState.value = MyKeywordDataState.RenderData(state.data)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
