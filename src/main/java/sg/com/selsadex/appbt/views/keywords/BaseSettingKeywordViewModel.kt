package sg.com.selsadex.appbt.views.keywords

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.listeners.OnAnalyticClickedListener
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.views.details.ArticleDetailsAnalyticManager
import sg.com.selsadex.appbt.views.keywords.analytics.KeywordAnalyticManager
import sg.com.selsadex.appbt.views.keywords.listeners.KeywordItemClickListener
import sg.com.selsadex.appbt.views.keywords.observers.KeywordSearchObserverImpl
import sg.com.selsadex.appbt.views.keywords.observers.KeywordsSaveResponseObserverImpl
import sg.com.selsadex.loginmodule.LoginManager

/**
 * The keyword settings screen: the keywords the reader follows, a search for more, following and unfollowing
 * them up to the follow limit, and saving the choice. A click that cannot follow (no session, limit reached)
 * goes out on the action state for the screen to open login or the limit dialog.
 */
open class BaseSettingKeywordViewModel(
    protected val keywordRepo: KeywordRepo,
    protected val analyticManager: ArticleDetailsAnalyticManager,
    onAnalyticClickedListener: OnAnalyticClickedListener,
) : ViewModel(), KoinComponent, KeywordItemClickListener, OnAnalyticClickedListener by onAnalyticClickedListener {

    private val loginManager: LoginManager by inject()
    private val keywordAnalyticManager: KeywordAnalyticManager by inject()
    private val actionStateLiveData = MutableLiveData<KeywordValidationState>()

    val searchState: MutableState<SettingKeywordSearchState> = mutableStateOf(SettingKeywordSearchState.NotFound)
    val saveState: MutableState<KeywordSaveState> = mutableStateOf(KeywordSaveState.Idle)
    val isSubscriber: MutableState<Boolean> = mutableStateOf(false)
    val followedKeywords: StateFlow<List<TagDetailItem>> get() = keywordRepo.temporaryFollowedList

    fun observeActionStateLiveData(owner: LifecycleOwner, observer: Observer<KeywordValidationState>) {
        actionStateLiveData.observe(owner, observer)
    }

    /** Follows the keyword, or unfollows it when it is followed already. */
    override fun keywordItemClicked(keyword: Keyword) {
        if (!loginManager.isUserLoggedIn()) {
            actionStateLiveData.value = KeywordValidationState.NoUserSession(PAGE_NAME)
            return
        }
        val item = keywordRepo.getOrCreateKeywordItem(keyword)
        val follow = !keywordRepo.getItemFollowStatus(item.id)
        if (follow && keywordRepo.isFollowLimitReached()) {
            actionStateLiveData.value = KeywordValidationState.LimitReached(
                loginManager.isSubscriber(), keywordRepo.getKeywordLimit(), PAGE_NAME
            )
            return
        }
        keywordRepo.updateItemFollowStatus(item, follow)
        keywordAnalyticManager.sendClickEvent(
            pageName = PAGE_NAME,
            clickAction = if (follow) AnalyticManager.ClickAction.FOLLOW else AnalyticManager.ClickAction.UNFOLLOW,
            keyword = keyword.name,
        )
        actionStateLiveData.value = KeywordValidationState.Valid
    }

    fun findKeywordBySearchTerm(searchTerm: String) {
        searchState.value = SettingKeywordSearchState.Loading
        keywordRepo.getTagsBySearchTerm(searchTerm).subscribe(KeywordSearchObserverImpl(searchState, keywordRepo))
    }

    /** Saves the followed keywords as they stand now. */
    fun onSaveKeywordSelections(buttonTitle: String) {
        sendButtonClickAnalytic(buttonTitle)
        saveState.value = KeywordSaveState.Loading
        keywordRepo.saveFollowedTags(keywordRepo.temporaryFollowedList.value)
            .subscribe(KeywordsSaveResponseObserverImpl(saveState, keywordRepo))
    }

    fun updateSubscribeState() {
        isSubscriber.value = loginManager.isSubscriber()
    }

    fun sendButtonClickAnalytic(buttonTitle: String) {
        keywordAnalyticManager.sendClickEvent(
            pageName = PAGE_NAME,
            clickAction = AnalyticManager.ClickAction.CLICK,
            clickTitle = buttonTitle,
        )
    }

    fun sendSettingKeywordScreenView() {
        keywordAnalyticManager.sendScreenView(pageName = PAGE_NAME)
    }

    private companion object {
        val PAGE_NAME = AnalyticManager.ScreenName.MY_KEYWORDS.value
    }
}
