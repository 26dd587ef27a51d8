package sg.com.selsadex.app.views.details

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.app.datastore.SettingsDatastore
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.app.views.bookmarks.GetBookmarksObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult
import sg.com.selsadex.app.views.details.rxobservers.GenerateGiftArticleUrlResponseObserver
import sg.com.selsadex.app.views.details.rxobservers.GiftArticleQuotaResponseObserver
import sg.com.selsadex.app.views.details.usecases.ArticleManagementUseCase
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.loginmodule.external.data.UserType
import sg.com.selsadex.network.model.GiftArticleQuotaData
import sg.com.selsadex.platformdata.bookmarks.BookmarksUpdateAction
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.texttospeech.external.TTSStatus

/** What the article pager must do after the articles changed. */
sealed class ArticleDetailAction {
    data class ReloadArticles(val lastPosition: Int = 0) : ArticleDetailAction()
    data class SwapArticle(val oldArticleId: String, val newArticleId: String) : ArticleDetailAction()
}

/** How far the page on screen has loaded its article; its fragment reports it to the activity. */
enum class ArticleDetailSharedDataState { FragmentDataStart, FragmentDataLoading, FragmentDataLoaded }

/**
 * The article screen's state: the articles it pages through (from the launching bundle), the one
 * on screen, its bookmark state and the gift-article drawer. Each page's details reach it through
 * [mapArticle], so share, bookmark and speech act on what the page loaded.
 */
open class ArticleDetailsActivityViewModel(
    private val articleManagementUseCase: ArticleManagementUseCase,
    private val giftArticleUseCase: GiftArticleUseCase,
    private val analyticManager: ArticleDetailsAnalyticManager,
    val articleInfoBundle: ArticleInfoBundle?,
    private val settingsDatastore: SettingsDatastore,
) : ViewModel() {

    data class BookmarkData(val articleId: String, val state: ButtonActionStates)

    val articleList: List<ArticleInfo> = articleInfoBundle?.articleInfoList.orEmpty()
    var currentArticle: ArticleInfo? =
        articleList.firstOrNull { it.id == articleInfoBundle?.selectedArticleId } ?: articleList.firstOrNull()
        private set
    val currentArticleDetail: ArticleDetail?
        get() = currentArticle?.let { articleManagementUseCase.getArticleDetail(it.id) }

    val articleDetailAction = MutableLiveData<ArticleDetailAction>()
    val sharedDataLoadingState = MutableLiveData(ArticleDetailSharedDataState.FragmentDataStart)
    val bookmarkState = MutableLiveData<BookmarkData>()
    val giftArticleIconVisibility = MutableLiveData<Boolean>()
    /** Quota answers land here; [GiftArticleUseCase.GiftArticleState.Error] carries why there is none. */
    val giftArticleQuotaState = SingleLiveEvent<GiftArticleUseCase.GiftArticleState>()

    /** The drawer's content reads these as they are (its screen takes neither as null): no quota until one is fetched. */
    private val _giftArticleQuotaData = MutableStateFlow<GiftArticleQuotaData?>(GiftArticleQuotaData())
    val giftArticleQuotaData: StateFlow<GiftArticleQuotaData?> = _giftArticleQuotaData
    private val _giftArticleDrawerInfo = MutableStateFlow(GiftArticleUseCase.GiftArticleDrawerInfo())
    val giftArticleDrawerInfo: StateFlow<GiftArticleUseCase.GiftArticleDrawerInfo> = _giftArticleDrawerInfo
    /** [GiftArticleUseCase.GiftArticleState.ShowGiftArticleDrawer] opens the drawer, HideGiftArticleDrawer closes it. */
    val giftArticleDrawerState = MutableLiveData<GiftArticleUseCase.GiftArticleState>()
    /** The drawer's sign-in dialog (a signed-out reader's) shows while this is true: set as the drawer opens and closes. */
    val giftArticleDialogState = MutableStateFlow(false)
    val giftArticleIsLinkValid: StateFlow<Boolean> = MutableStateFlow(false)
    /** The gift link made for the article on screen, to share; empty when none could be made. */
    val generatedGiftUrl = SingleLiveEvent<String>()
    val generateGiftUrlState = SingleLiveEvent<GiftArticleUseCase.GiftArticleState>()

    fun currentPosition(): Int = articleList.indexOf(currentArticle).coerceAtLeast(0)

    fun articleChanged(articleInfo: ArticleInfo) {
        currentArticle = articleList.firstOrNull { it.id == articleInfo.id } ?: articleInfo
        articleManagementUseCase.getBookmark(articleInfo.id, GetBookmarksObserver(articleInfo.id, bookmarkState))
    }

    fun mapArticle(articleInfo: ArticleInfo, articleDetail: ArticleDetail) {
        articleManagementUseCase.mapArticle(articleInfo.id, articleDetail)
        articleManagementUseCase.mapArticleUrl(articleInfo.id, articleDetail.url)
    }

    /** The share button: the article's address goes to the share sheet, through [launcher] when there is one. */
    fun share(context: Context, articleId: String, launcher: ActivityResultLauncher<Intent>?) {
        articleManagementUseCase.getArticleDetail(articleId)?.let { analyticManager.sendShare(it) }
        articleManagementUseCase.share(context, articleId, launcher)
    }

    /** The bookmark button: saves or removes the article ([isChecked]: saved), and the button shows what was done. */
    fun bookmark(isChecked: Boolean, articleId: String) {
        val state = when (articleManagementUseCase.bookmark(isChecked, articleId)) {
            BookmarkActionResult.ADDED -> ButtonActionStates.Checked()
            BookmarkActionResult.REMOVED -> ButtonActionStates.Enabled()
            else -> return
        }
        articleManagementUseCase.getArticleDetail(articleId)?.let { analyticManager.sendBookmark(it, !isChecked) }
        bookmarkState.value = BookmarkData(articleId, state)
    }

    /** What the bookmarks use case reports of the button's actions: a signed-out reader's tap as a LOGIN_REQUIRED error. */
    fun observeBookmarksUpdate(owner: LifecycleOwner, observer: Observer<BookmarksUpdateAction>) =
        articleManagementUseCase.observeBookmarksUpdate(owner, observer)

    /** A page that failed to load still shares its address. */
    fun mapArticle(encodedUrl: String) {
        currentArticle?.let { articleManagementUseCase.mapArticleUrl(it.id, encodedUrl) }
    }

    /** A paid article can be gifted: its quota is fetched for the drawer. */
    fun checkGiftArticle(articleDetail: ArticleDetail) {
        if (articleDetail.isPaid) fetchGiftArticleQuota(articleDetail.url)
    }

    fun refreshGiftArticleQuota() {
        currentArticleDetail?.let { fetchGiftArticleQuota(it.url) }
    }

    private fun fetchGiftArticleQuota(articleUrl: String) {
        giftArticleUseCase.getGiftArticleQuota(
            articleUrl,
            GiftArticleQuotaResponseObserver(_giftArticleQuotaData, giftArticleQuotaState)
        )
    }

    fun generateGiftArticleUrl() {
        currentArticleDetail?.let {
            giftArticleUseCase.generateGiftArticleUrl(
                it.url,
                GenerateGiftArticleUrlResponseObserver(_giftArticleQuotaData.value?.giftUrl.orEmpty(), generatedGiftUrl, generateGiftUrlState)
            )
        }
    }

    fun updateGiftArticleIconVisibility(isVisible: Boolean) {
        giftArticleIconVisibility.value = isVisible
    }

    /** The gift button of the article on screen: the drawer opens on the share view for the reader's user type. */
    fun onGiftArticleClicked(userType: UserType) {
        currentArticleDetail?.let { analyticManager.sendGiftArticleClickEvent(it) }
        _giftArticleDrawerInfo.value = GiftArticleUseCase.GiftArticleDrawerInfo(GiftArticleUseCase.GiftArticleViewType.SHARE, userType)
        giftArticleDialogState.value = true
        giftArticleDrawerState.value = GiftArticleUseCase.GiftArticleState.ShowGiftArticleDrawer
    }

    fun hideGiftArticleDrawer() {
        giftArticleDialogState.value = false
        giftArticleDrawerState.value = GiftArticleUseCase.GiftArticleState.HideGiftArticleDrawer
    }

    /** Only the page on screen counts as viewed. */
    fun sendCurrentVisiblePageView(articleDetail: ArticleDetail, pageTracker: WelredorPageTracker) {
        if (articleDetail.documentId != currentArticle?.id) return
        analyticManager.sendScreenView(
            articleDetail,
            currentArticle?.from.orEmpty(),
            articleInfoBundle?.sectionName.orEmpty(),
            articleInfoBundle?.cardNumber.orEmpty()
        )
        analyticManager.sendWelredorPageView(articleDetail, pageTracker)
    }

    /** After signing in or out the pages load again, from the one on screen. */
    fun onLoginStatusChanged() {
        articleDetailAction.value = ArticleDetailAction.ReloadArticles(currentPosition())
    }

    fun sendTranslationTool(clickCategory: ClickCategory, action: ClickAction) {
        currentArticleDetail?.let { analyticManager.sendArticleDetailAnalytic(clickCategory, action, it) }
    }

    fun sendGiftArticleButtonEvent(title: String, action: ClickAction, additionalAppend: String, articleDetail: ArticleDetail?) {
        (articleDetail ?: currentArticleDetail)?.let {
            analyticManager.sendGiftArticleButtonEvent(it, title, action, additionalAppend)
        }
    }

    /** The reader's text size (an index into FontSizeUtil.fontSizeOffsets), kept where the reading settings keep it; each page follows it. */
    val fontSizeIndex: StateFlow<Int> = settingsDatastore.fontSizeIndexFlow
    /** The font-size sheet: Checked opens it, any other state closes it. */
    val fontAppearanceState = MutableLiveData<ButtonActionStates>()

    fun onFontSizeSelected(index: Int) {
        viewModelScope.launch { settingsDatastore.saveFontSizeIndex(index) }
    }

    /** The speech button: reads the article aloud at the speed the account's setting stores ([isChecked]), or stops. */
    fun speech(isChecked: Boolean, articleId: String, index: Int) =
        if (isChecked) articleManagementUseCase.startTTS(articleId, index) else articleManagementUseCase.stopTTS()

    fun updateTTSSpeed(rate: Float) = articleManagementUseCase.updateTTSSpeed(rate)

    val ttsSpeed: Float get() = articleManagementUseCase.getTTSSpeed()
    val ttsStatus: LiveData<TTSStatus> get() = articleManagementUseCase.getTTSStatus()
}
