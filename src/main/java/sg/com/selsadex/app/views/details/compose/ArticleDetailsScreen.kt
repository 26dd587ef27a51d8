/*
 * Builds the article-details screen as a horizontal pager of articles, with a toolbar, a bottom
 * bar, a font-size sheet, a gift-article drawer and an optional podcast mini player. Every part
 * reads one ArticleDetailsUiState collected from ArticleDetailsViewModel2. That state is passed
 * down as a State holder, so helpers and click lambdas read the latest value through uiStateOf
 * when they run instead of keeping a stale snapshot. User actions go back through small top-level
 * helpers and a per-article ArticleContentCallbacks object, which forward to the view model or to
 * navigation lambdas supplied by the host. One-shot view-model events are collected in a
 * LaunchedEffect and handed to handleEvent, while screen-wide mutable state is created once in
 * ArticleDetailsScreen and shared with every page.
 */
package sg.com.selsadex.app.views.details.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.AppArticleVoteConfig
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.app.data.source.remote.BffArticleKeyword
import sg.com.selsadex.app.utils.isNetworkAvailable
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.tooltip.TooltipActivity
import sg.com.selsadex.app.views.details.ArticleDetailsViewModel2
import sg.com.selsadex.app.views.details.fragments.BrightcoveVideoState
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.app.views.webView.usecase.NativeCallHandler
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.platformdata.models.network.ArticleAttachment
import sg.com.selsadex.platformdata.models.network.ArticleVideo
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.theme.AppTheme

/**
 * These thin getters and setters only read or write a holder's value. A read made through them
 * inside composition or a snapshotFlow block is still tracked, so recomposition and flow
 * re-emission follow later writes.
 */
internal fun getIntState(state: MutableState<Int>): Int = state.value

internal fun setIntState(
    state: MutableState<Int>,
    value: Int,
) {
    state.value = value
}

internal fun getBooleanState(state: State<Boolean>): Boolean = state.value

internal fun uiStateOf(state: State<ArticleDetailsUiState>): ArticleDetailsUiState = state.value

/**
 * Returns the article count but never less than 1. For example, 0 articles gives 1 page and 5
 * articles gives 5, so the pager always has a page 0 that matches the clamped initial page.
 */
internal fun pageCountAtLeastOne(uiState: State<ArticleDetailsUiState>): Int = uiStateOf(uiState).articles.size.coerceAtLeast(1)

internal fun getCoordinates(state: MutableState<LayoutCoordinates?>): LayoutCoordinates? = state.value

internal fun setCoordinates(
    state: MutableState<LayoutCoordinates?>,
    value: LayoutCoordinates?,
) {
    state.value = value
}

/**
 * Becomes true once the gift tooltip has been launched for the current onboarding key, and the
 * tooltip effect checks it before and after each of its waits.
 */
internal fun isTooltipLaunchConsumed(state: MutableState<Boolean>): Boolean = state.value

internal fun setTooltipLaunchConsumed(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

internal fun getFlag(state: MutableState<Boolean>): Boolean = state.value

internal fun setFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * A registration wall or full content picks the free native layout, and anything else picks the
 * premium one. So a detail with showRegWall set renders as free even when its content is not full.
 */
private fun toDisplayState(detail: BffArticleDetailData): ArticleContentDisplayState =
    when {
        detail.showRegWall || detail.isFullContent() -> ArticleContentDisplayState.NativeFree(detail)
        else -> ArticleContentDisplayState.NativePremium(detail)
    }

/**
 * Checks run in order. A web fallback with a non-blank URL wins first. A load error comes next and
 * splits on connectivity. Then the cached detail is used, and Loading is the default. For example,
 * a fallback id whose URL is blank skips the first branch and, with no error and no cached detail,
 * ends at Loading.
 */
private fun resolveContentDisplayState(
    info: ArticleInfo,
    model: ArticleDetailsViewModel2,
    context: Context,
): ArticleContentDisplayState =
    when {
        model.isWebFallback(info.id) && info.url.isNotBlank() ->
            ArticleContentDisplayState.WebUrl(info.url, null)
        model.hasLoadError(info.id) ->
            if (context.isNetworkAvailable()) {
                // Error carries the listing URL only when it is non-blank, and null otherwise.
                ArticleContentDisplayState.Error(info.url.takeIf { it.isNotBlank() })
            } else {
                ArticleContentDisplayState.NoNetwork
            }
        else ->
            model.getArticleDetail(info.id)?.let { detail ->
                toDisplayState(detail)
            } ?: ArticleContentDisplayState.Loading
    }

/**
 * Builds a callback object that closes over one article's info, so every article-scoped call
 * forwards info.id. The caller keeps it with remember keyed by the article id, so the lambdas
 * captured here are those from the first composition for that id.
 */
private fun createArticleContentCallbacks(
    context: Context,
    model: ArticleDetailsViewModel2,
    info: ArticleInfo,
    launcher: ActivityLauncher,
    onNavigateToSubscription: (Int) -> Unit,
    onNavigateToLogin: () -> Unit,
    onLaunchVideoPlayer: (String, Long) -> Unit,
    onAuthorClick: (Author) -> Unit,
    onPublicationClick: (String) -> Unit,
    onContactSupport: () -> Unit,
): ArticleContentCallbacks =
    object : ArticleContentCallbacks {
        override fun onSubscribeClick() {
            // Passes 0 to the subscription navigation, the same argument invokeSubscribe uses.
            onNavigateToSubscription(0)
        }

        override fun onLoginClick() {
            // The view model receives the article id before the login navigation runs.
            model.onLoginClicked(info.id)
            onNavigateToLogin()
        }

        override fun onKeywordClick(keyword: BffArticleKeyword) {
            model.onKeywordClick(context, keyword)
        }

        override fun onAttachmentClick(attachment: ArticleAttachment) = Unit

        override fun onGalleryClick(
            images: List<GalleryMedia>,
            position: Int,
        ) {
            // An empty list returns early. This also keeps the clamp below valid, because
            // coerceIn(0, -1) would throw IllegalArgumentException.
            if (images.isEmpty()) return
            val detail = model.getArticleDetail(info.id)
            // Prefer the loaded detail URL, fall back to the listing URL when it is missing or blank.
            val url = detail?.url?.takeIf { it.isNotBlank() } ?: info.url
            // Clamps the tapped index into the list. For example, position 7 with 5 images starts
            // at 4, and -1 starts at 0.
            val safeStart = position.coerceIn(0, images.size - 1)
            launcher.launchImageGallery(context, images, url, safeStart)
        }

        override fun onVideoClick(video: ArticleVideo) {
            // An empty video id becomes null and nothing is launched. A non-empty id starts the
            // player at position 0 ms.
            video.id.ifEmpty { null }?.let { videoId ->
                onLaunchVideoPlayer(videoId, 0L)
            }
        }

        override fun onVideoPlayClick(
            articleId: String,
            playbackPosition: Long,
        ) {
            model.onVideoPlayClick(articleId, playbackPosition)
        }

        override fun onVideoContainerClick(
            videoId: String,
            playbackPosition: Long,
        ) {
            model.onVideoContainerClick(videoId, playbackPosition)
        }

        override fun onVideoPositionUpdate(
            articleId: String,
            positionMs: Long,
        ) {
            model.onVideoPositionUpdate(articleId, positionMs)
        }

        override fun onVideoAudioToggleClick() {
            model.onVideoAudioToggleClick()
        }

        override fun onAuthorClick(author: Author) {
            onAuthorClick.invoke(author)
        }

        // Retry and pull-to-refresh both reload this article through the same view-model call.
        override fun onRetry() {
            model.refreshArticle(info.id)
        }

        override fun onRefresh() {
            model.refreshArticle(info.id)
        }

        override fun onAiSummaryVisible() {
            model.onAiSummaryVisible(info.id)
        }

        override fun onAiSynopsisVisible() {
            model.onAiSynopsisVisible(info.id)
        }

        override fun onAiSummaryExpandCollapse(isExpand: Boolean) {
            model.onAiSummaryExpandCollapse(info.id, isExpand)
        }

        override fun onPublicationClick(url: String) {
            onPublicationClick.invoke(url)
        }

        override fun onArticlePageBottomBannerClick(url: String) {
            // The view model is notified first, then the banner URL opens through the same handler
            // as publication links.
            model.onArticlePageBottomBannerClick(url)
            onPublicationClick.invoke(url)
        }

        override fun onGiftArticleClick() {
            model.onGiftArticleIconClick()
        }

        override fun onEndOfArticleReached() {
            model.onEndOfArticleReached(info.id)
        }

        override fun onContactSupport() {
            onContactSupport.invoke()
        }
    }

private fun onPageChanged(
    model: ArticleDetailsViewModel2,
    page: Int,
    article: ArticleInfo,
) {
    model.onPageChanged(page)
}

private fun onPageApproaching(
    model: ArticleDetailsViewModel2,
    nextIndex: Int,
) {
    model.onPageApproaching(nextIndex)
}

private fun navigateToPreviousArticle(
    index: Int,
    scope: CoroutineScope,
    pagerState: PagerState,
) {
    // Only pages after the first can move back. animateScrollToPage suspends, so it runs in the
    // supplied coroutine scope.
    if (index > 0) {
        scope.launch { pagerState.animateScrollToPage(index - 1) }
    }
}

private fun navigateToNextArticle(
    index: Int,
    scope: CoroutineScope,
    uiState: State<ArticleDetailsUiState>,
    pagerState: PagerState,
) {
    // Reads the article list at click time, so items added after composition count. For example,
    // with 3 articles, index 2 is lastIndex and nothing scrolls.
    if (index < uiStateOf(uiState).articles.lastIndex) {
        scope.launch { pagerState.animateScrollToPage(index + 1) }
    }
}

private fun updateGiftButtonCoordinates(
    state: MutableState<LayoutCoordinates?>,
    coords: LayoutCoordinates,
) {
    setCoordinates(state, coords)
}

/**
 * Only the current page may raise the flag. Scroll reports from neighbouring pages are ignored,
 * and the flag drops back to false whenever the current page changes.
 */
private fun setFlagIfActive(
    isCurrentPage: Boolean,
    flagState: MutableState<Boolean>,
) {
    if (isCurrentPage) {
        setFlag(flagState, true)
    }
}

private fun notifyLoginStatusChanged(model: ArticleDetailsViewModel2) {
    model.onLoginStatusChanged()
}

private fun invokeSubscribe(
    onNavigateToSubscription: (Int) -> Unit,
) {
    onNavigateToSubscription.invoke(0)
}

/**
 * Writes the value only for the current page. Here it stores the current page's listen-footer
 * height in pixels, which later offsets the mini player.
 */
private fun setFontSizeIfActive(
    isCurrentPage: Boolean,
    fontSizeState: MutableState<Int>,
    selectedIndex: Int,
) {
    if (isCurrentPage) {
        setIntState(fontSizeState, selectedIndex)
    }
}

private fun hideFontSizeSheet(model: ArticleDetailsViewModel2) {
    model.onFontSizeToggle(false)
}

private fun onFontSizeSelected(
    model: ArticleDetailsViewModel2,
    selectedIndex: Int,
) {
    model.onFontSizeSelected(selectedIndex)
}

private fun onGiftArticleClose(model: ArticleDetailsViewModel2) {
    model.onGiftArticleCloseClicked()
}

private fun onGiftFaqClick(
    model: ArticleDetailsViewModel2,
    onPublicationClick: (String) -> Unit,
    faqUrl: String,
) {
    model.onGiftArticleFaqClicked()
    onPublicationClick(faqUrl)
}

private fun onGiftShowSubscription(
    model: ArticleDetailsViewModel2,
    uiState: State<ArticleDetailsUiState>,
) {
    // Passes true only when the drawer is showing the RECEIVE view type.
    model.onGiftArticleShowSubscriptionClicked(
        uiStateOf(uiState).giftArticle.drawerInfo.viewType == GiftArticleUseCase.GiftArticleViewType.RECEIVE,
    )
}

private fun onGiftShowLogin(model: ArticleDetailsViewModel2) {
    model.onGiftArticleShowLoginClicked()
}

private fun onGiftSendUrl(model: ArticleDetailsViewModel2) {
    model.onGiftArticleSendUrlClicked()
}

private fun onGiftStartReading(model: ArticleDetailsViewModel2) {
    model.onGiftArticleStartReadingClicked()
}

private fun onGiftLoginDialogShown(model: ArticleDetailsViewModel2) {
    model.onGiftArticleShowLoginDialogAnalytics()
}

private fun onGiftQuotaDialogShown(model: ArticleDetailsViewModel2) {
    model.onGiftArticleShowQuotaDialogAnalytics()
}

private fun onGiftReceiveViewShown(
    model: ArticleDetailsViewModel2,
    isRecipientView: Boolean,
) {
    model.onGiftArticleReceiveViewShown(isRecipientView)
}

private fun shareCurrentArticle(
    model: ArticleDetailsViewModel2,
    context: Context,
    shareLauncher: ActivityResultLauncher<Intent>?,
    uiState: State<ArticleDetailsUiState>,
) {
    // Leaves without any view-model call when currentPage is outside the list, for example when
    // the list is empty.
    val articleId =
        uiStateOf(uiState).articles.getOrNull(uiStateOf(uiState).currentPage)?.id
            ?: return
    // The share is reported before the share intent is built and launched.
    model.onShareClick(articleId)
    model.shareArticle(context, articleId, shareLauncher)
}

private fun handleBackPress(
    fragmentManager: FragmentManager?,
    podcastPlayerVM: PodcastVM,
    onNavigateBack: () -> Unit,
    isPodcastPlayerExpanded: State<Boolean>,
) {
    // While the podcast player is expanded, back collapses it instead of leaving. The view-model
    // flag is cleared even when fragmentManager is null.
    if (getBooleanState(isPodcastPlayerExpanded)) {
        fragmentManager?.collapsePodcastPlayerViewIfPresent()
        podcastPlayerVM.setPodcastPlayerExpanded(false)
    } else {
        onNavigateBack()
    }
}

private fun onToolbarAction(
    onNavigateBack: () -> Unit,
    model: ArticleDetailsViewModel2,
    podcastPlayerVM: PodcastVM,
    uiState: State<ArticleDetailsUiState>,
    action: ArticleDetailsToolbarAction,
) {
    when (action) {
        is ArticleDetailsToolbarAction.BackClick -> onNavigateBack()
        is ArticleDetailsToolbarAction.SubscribeClick -> model.onSubscribeClick()
        is ArticleDetailsToolbarAction.SpeechClick -> {
            // The playlist is only saved when speech is switched on. The first argument is true
            // when the article is not already in the TTS playlist.
            if (action.isChecked) {
                val isInPlaylist = podcastPlayerVM.getTtsPlaylist().any { it.id == action.articleId }
                podcastPlayerVM.saveTextToSpeechPlaylistItems(
                    !isInPlaylist,
                    uiStateOf(uiState).articles.map {
                        val headline = uiStateOf(uiState).loadedDetails[it.id]?.headline
                        if (!headline.isNullOrEmpty()) it.copy(title = headline) else it
                    },
                    action.currentIndex,
                )
            }
            // The view model is told about every speech toggle, checked or not.
            model.onSpeechClick(action.isChecked, action.articleId, action.currentIndex)
        }
        is ArticleDetailsToolbarAction.FontSizeClick -> model.onFontSizeToggle(true)
        is ArticleDetailsToolbarAction.BookmarkClick -> model.onBookmarkClick(action.articleId)
    }
}

@Composable
private fun renderToolbar(
    onNavigateBack: () -> Unit,
    model: ArticleDetailsViewModel2,
    podcastPlayerVM: PodcastVM,
    uiState: State<ArticleDetailsUiState>,
) {
    val state = uiStateOf(uiState)
    val baseToolbarState = state.toolbarState
    val displayedInfo = state.articles.getOrNull(state.currentPage)
    val displayedArticleId = displayedInfo?.id.orEmpty()
    // Overrides isWebFallback for the displayed article. A blank id, such as when currentPage is
    // out of range, always gives false.
    val toolbarState =
        baseToolbarState.copy(
            isWebFallback =
                displayedArticleId.isNotBlank() &&
                    state.webFallbackIds.contains(displayedArticleId),
        )
    ArticleDetailsToolbar(
        toolbarState,
        state.bookmarkState,
        state.speechState,
        displayedInfo?.id.orEmpty(),
        state.currentPage,
    ) { action ->
        onToolbarAction(onNavigateBack, model, podcastPlayerVM, uiState, action)
    }
}

@Composable
private fun renderBottomBar(
    onHomeClick: () -> Unit,
    uiState: State<ArticleDetailsUiState>,
    model: ArticleDetailsViewModel2,
    context: Context,
    shareLauncher: ActivityResultLauncher<Intent>?,
) {
    ArticleDetailsBottomBar(
        uiStateOf(uiState).shareState != ButtonState.Disabled,
        onHomeClick,
        { shareCurrentArticle(model, context, shareLauncher, uiState) },
    )
}

@Composable
private fun renderScaffoldContent(
    pagerState: PagerState,
    model: ArticleDetailsViewModel2,
    onPublicationClick: (String) -> Unit,
    uiState: State<ArticleDetailsUiState>,
    onQuotaDialogDismiss: () -> Unit,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    context: Context,
    giftButtonLayoutCoordinates: MutableState<LayoutCoordinates?>,
    voteConfig: AppArticleVoteConfig,
    callHandler: NativeCallHandler?,
    onNavigateToSubscription: (Int) -> Unit,
    fragmentManager: FragmentManager?,
    launcher: ActivityLauncher,
    onNavigateToLogin: () -> Unit,
    onLaunchVideoPlayer: (String, Long) -> Unit,
    onAuthorClick: (Author) -> Unit,
    onContactSupport: () -> Unit,
    miniPlayerListenFooterHeight: MutableState<Int>,
    scaffoldPadding: PaddingValues,
) {
    Box(modifier = Modifier.fillMaxSize().padding(scaffoldPadding)) {
        // Shared by all pages. It stays false until the current page reports scrolling, which lets
        // neighbouring pages start loading.
        val isScrolling = remember { mutableStateOf(false) }
        // Keying on currentPage clears the flag on every page change, so each new page must scroll
        // again before its neighbours load.
        LaunchedEffect(uiStateOf(uiState).currentPage) {
            setFlag(isScrolling, false)
        }
        ArticleDetailsPager(
            uiStateOf(uiState).articles,
            pagerState,
            { page, article -> onPageChanged(model, page, article) },
            { nextIndex -> onPageApproaching(model, nextIndex) },
            { pageIndex, article ->
                renderArticlePage(
                    scope, pagerState, uiState, model, context,
                    giftButtonLayoutCoordinates, voteConfig, callHandler,
                    onNavigateToSubscription, fragmentManager, isScrolling,
                    launcher, onNavigateToLogin, onLaunchVideoPlayer,
                    onAuthorClick, onPublicationClick, onContactSupport,
                    miniPlayerListenFooterHeight, pageIndex, article,
                )
            },
        )
        FontSizeBottomSheet(
            uiStateOf(uiState).showFontSheet,
            uiStateOf(uiState).fontSizeIndex,
            { hideFontSizeSheet(model) },
            { onFontSizeSelected(model, it) },
        )
        val giftArticle = uiStateOf(uiState).giftArticle
        // Resolved during composition so that the FAQ callback gets the URL string as an argument.
        val giftFaqUrl = stringResource(id = R.string.gift_faq_url)
        GiftArticleDrawerHost(
            giftArticle,
            { onGiftArticleClose(model) },
            { url -> onGiftFaqClick(model, onPublicationClick, url) },
            { onGiftShowSubscription(model, uiState) },
            { onGiftShowLogin(model) },
            { onGiftSendUrl(model) },
            {},
            { onGiftStartReading(model) },
            onLoginDialogShown = { onGiftLoginDialogShown(model) },
            onQuotaDialogShown = { onGiftQuotaDialogShown(model) },
            onGiftReceiveViewShown = { isFirstTime ->
                onGiftReceiveViewShown(model, isFirstTime)
            },
            onQuotaDialogDismiss = onQuotaDialogDismiss,
            faqUrl = giftFaqUrl,
            snackbarHostState = snackbarHostState,
        )
    }
}

@Composable
private fun renderArticlePage(
    scope: CoroutineScope,
    pagerState: PagerState,
    uiStateHolder: State<ArticleDetailsUiState>,
    model: ArticleDetailsViewModel2,
    context: Context,
    giftButtonLayoutCoordinates: MutableState<LayoutCoordinates?>,
    voteConfig: AppArticleVoteConfig,
    callHandler: NativeCallHandler?,
    onNavigateToSubscription: (Int) -> Unit,
    fragmentManager: FragmentManager?,
    isScrolling: MutableState<Boolean>,
    launcher: ActivityLauncher,
    onNavigateToLogin: () -> Unit,
    onLaunchVideoPlayer: (String, Long) -> Unit,
    onAuthorClick: (Author) -> Unit,
    onPublicationClick: (String) -> Unit,
    onContactSupport: () -> Unit,
    miniPlayerListenFooterHeight: MutableState<Int>,
    pageIndex: Int,
    article: ArticleInfo,
) {
    val uiState = uiStateOf(uiStateHolder)
    // Matches by index against the view model's currentPage, not the pager's own settled page.
    val isCurrentPage = pageIndex == uiState.currentPage
    // The current page always loads. Other pages load only after the current page has started
    // scrolling.
    val showLoading = isCurrentPage || getFlag(isScrolling)
    val totalArticles = uiState.articles.size
    // Navigation appears only when there is more than one article and at least one neighbour has a
    // non-blank title. The first page, for example, has no previous title.
    val adjacentNavigation =
        if (totalArticles > 1) {
            val prevTitle = uiState.articles.getOrNull(pageIndex - 1)?.title?.takeIf { it.isNotBlank() }
            val nextTitle = uiState.articles.getOrNull(pageIndex + 1)?.title?.takeIf { it.isNotBlank() }
            if (prevTitle != null || nextTitle != null) {
                ArticleAdjacentNavigation(
                    prevTitle,
                    nextTitle,
                    { navigateToPreviousArticle(pageIndex, scope, pagerState) },
                    { navigateToNextArticle(pageIndex, scope, uiStateHolder, pagerState) },
                )
            } else {
                null
            }
        } else {
            null
        }
    val displayState = resolveContentDisplayState(article, model, context)
    val callbacks =
        remember(article.id) {
            createArticleContentCallbacks(
                context, model, article, launcher, onNavigateToSubscription,
                onNavigateToLogin, onLaunchVideoPlayer, onAuthorClick,
                onPublicationClick, onContactSupport,
            )
        }
    val videoState = uiState.videoStateByArticleId[article.id] ?: BrightcoveVideoState.Idle
    val video = uiState.loadedVideoByArticleId[article.id]
    val isMuted = uiState.isMuted
    val loadedDetail = uiState.loadedDetails[article.id]
    // The loaded detail's paid flag wins over the listing's isPaid when the detail is cached.
    val showGiftIcon = model.shouldShowGiftArticleInHeader(loadedDetail?.paid ?: article.isPaid)
    // The tooltip shows only on the current page, and only when that page holds the onboarding
    // article.
    val showGiftTooltip =
        isCurrentPage &&
            uiState.showGiftOnboardingTooltip &&
            article.id == uiState.giftOnboardingArticleId
    val showTooltipLoading = isCurrentPage && uiState.giftArticle.isFetchingQuota
    // The same condition gates position reports, so other pages never overwrite the shared
    // gift-button coordinates the tooltip effect waits on.
    val giftArticleCoordinateCallback =
        if (isCurrentPage &&
            uiState.showGiftOnboardingTooltip &&
            article.id == uiState.giftOnboardingArticleId
        ) {
            { coords: LayoutCoordinates -> updateGiftButtonCoordinates(giftButtonLayoutCoordinates, coords) }
        } else {
            null
        }
    val appBannerItem = uiState.articlePageBottomBannerByArticleId[article.id]
    ArticleContentPage(
        article,
        displayState,
        uiState.fontSizeIndex,
        isCurrentPage && uiState.isRefreshing,
        callbacks,
        callHandler,
        showGiftIcon,
        isCurrentPage = isCurrentPage,
        shouldLoadContent = showLoading,
        onScrollStateChanged = { setFlagIfActive(isCurrentPage, isScrolling) },
        videoPublicationState = videoState,
        video = video,
        isMuted = isMuted,
        onLoginStateConsumed = { notifyLoginStatusChanged(model) },
        onNavigateToSubscription = { invokeSubscribe(onNavigateToSubscription) },
        showGiftOnboardingTooltip = showGiftTooltip,
        showTooltipLoadingIndicator = showTooltipLoading,
        onGiftButtonPositioned = giftArticleCoordinateCallback,
        onListenFooterHeightChanged = { setFontSizeIfActive(isCurrentPage, miniPlayerListenFooterHeight, it) },
        appBannerItem = appBannerItem,
        adjacentNavigation = adjacentNavigation,
        voteViewEnable = voteConfig.enabled,
        votePageType = voteConfig.pageType,
        fragmentManager = fragmentManager,
        aiSummary = uiState.loadedAiSummaries[article.id],
        sentimentKeyword = uiState.loadedSentimentKeywords[article.id].orEmpty(),
        refreshVersion = uiState.refreshVersionByArticleId[article.id] ?: 0,
        refreshCompletedTick = uiState.refreshCompletedTick,
    )
}

@Composable
fun ArticleDetailsScreen(
    viewModel: ArticleDetailsViewModel2,
    activityLauncher: ActivityLauncher,
    shareResultLauncher: ActivityResultLauncher<Intent>?,
    giftOnboardingTooltipLauncher: ActivityResultLauncher<Intent>,
    onNavigateBack: () -> Unit,
    onHomeClick: () -> Unit,
    onNavigateToSubscription: (Int) -> Unit,
    onNavigateToLogin: () -> Unit,
    onLaunchVideoPlayer: (String, Long) -> Unit,
    onAuthorClick: (Author) -> Unit,
    fragmentManager: FragmentManager?,
    modifier: Modifier = Modifier,
    onPublicationClick: (String) -> Unit = {},
    onShareGiftLink: (String) -> Unit = {},
    handler: NativeCallHandler? = null,
    onContactSupport: () -> Unit = {},
    onShowBookmarkLoginDialog: () -> Unit = onNavigateToLogin,
    onShowBookmarkLimitDialog: (Int) -> Unit = {},
    onShowError: (Throwable) -> Unit = {},
    onQuotaDialogDismiss: () -> Unit = {},
) {
    // Collection follows the lifecycle, so the state stops updating while the screen is not at
    // least started.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Read once per composition lifetime, so later config changes in the view model are not
    // reflected here.
    val voteConfig = remember { viewModel.getArticleVoteConfig() }
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val miniPlayerListenFooterHeight = remember { mutableStateOf(0) }
    // The footer height is stored in pixels and converted to dp with the current density.
    val miniPlayerListenFooterDp: Dp = LocalDensity.current.run { getIntState(miniPlayerListenFooterHeight).toDp() }
    val podcastPlayerVM: PodcastVM = koinViewModel()
    val expandedState = podcastPlayerVM.isPodcastPlayerExpanded().observeAsState(false)
    val scope = rememberCoroutineScope()

    // Clamps the starting page into the list. For example, currentPage 4 with 3 articles starts at
    // 2, and an empty list starts at 0.
    val initialPage = uiStateOf(uiState).currentPage
        .coerceIn(0, maxOf(0, uiStateOf(uiState).articles.size - 1))
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { pageCountAtLeastOne(uiState) })

    // Show the gift article tooltip on the current page only, and only once per article.
    val giftOnboardingLayoutKey =
        if (uiStateOf(uiState).showGiftOnboardingTooltip) uiStateOf(uiState).giftOnboardingArticleId else null
    // Both holders are keyed by the onboarding article id. A new key starts with no coordinates
    // and an unconsumed flag, giving that article a fresh one-shot launch.
    val giftButtonLayoutCoordinates =
        remember(giftOnboardingLayoutKey) { mutableStateOf<LayoutCoordinates?>(null) }
    val giftOnboardingTooltipLaunchConsumed =
        remember(giftOnboardingLayoutKey) { mutableStateOf(false) }
    // Restarts whenever the key, the current page or the pager state changes, cancelling any wait
    // still running from the previous run.
    LaunchedEffect(giftOnboardingLayoutKey, uiStateOf(uiState).currentPage, pagerState) {
        // Stops at once when no tooltip is wanted, when it has already launched, or when the
        // current page is not the onboarding article.
        if (giftOnboardingLayoutKey == null || isTooltipLaunchConsumed(giftOnboardingTooltipLaunchConsumed)) return@LaunchedEffect
        if (uiStateOf(uiState).articles.getOrNull(uiStateOf(uiState).currentPage)?.id != giftOnboardingLayoutKey) return@LaunchedEffect
        // Suspends until the pager is idle, so the tooltip is not anchored to a page in the middle
        // of a swipe.
        snapshotFlow { pagerState.isScrollInProgress }.first { !it }
        // State may have changed during the wait, so both checks run again.
        if (isTooltipLaunchConsumed(giftOnboardingTooltipLaunchConsumed)) return@LaunchedEffect
        if (uiStateOf(uiState).articles.getOrNull(uiStateOf(uiState).currentPage)?.id != giftOnboardingLayoutKey) return@LaunchedEffect
        // Wait until the gift button is attached and laid out with a visible height.
        val coordinates =
            snapshotFlow {
                // Keeps waiting while coordinates are missing, detached or zero-height. Only a
                // positive bounds height lets the flow emit.
                getCoordinates(giftButtonLayoutCoordinates)?.takeIf { coords ->
                    coords.isAttached && coords.boundsInWindow().let { it.bottom - it.top > 0f }
                }
            }.filterNotNull().first()
        // Checked again after the layout wait, for the same reason as after the scroll wait.
        if (isTooltipLaunchConsumed(giftOnboardingTooltipLaunchConsumed)) return@LaunchedEffect
        if (uiStateOf(uiState).articles.getOrNull(uiStateOf(uiState).currentPage)?.id != giftOnboardingLayoutKey) return@LaunchedEffect
        // Without an Activity context the effect ends without marking the tooltip consumed, so a
        // later restart can try again.
        val activity = context as? Activity ?: return@LaunchedEffect
        // Marked consumed before launching, so a restart caused by the launch cannot show the
        // tooltip twice.
        setTooltipLaunchConsumed(giftOnboardingTooltipLaunchConsumed, true)
        TooltipActivity.showTooltip(
            activity,
            coordinates,
            "gift_tooltip_dialog_shown",
            giftOnboardingTooltipLauncher,
            context.getString(R.string.gift_article_tooltip_title),
            context.getString(R.string.gift_article_tooltip_description),
            context.getString(R.string.gift_article_tooltip_ok),
            HtmlCompat
                .fromHtml(
                    context.getString(R.string.gift_article_learn_more),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                ).toString()
                .trim(),
            context.getString(R.string.gift_faq_url),
            false,
            0,
        )
    }

    LaunchedEffect(viewModel.events) {
        // Events are collected for as long as this composition stays active, and each one is
        // handed to handleEvent with the host callbacks.
        viewModel.events.collect { event ->
            handleEvent(
                event, context, onShowError,
                onNavigateToSubscription, onNavigateToLogin,
                onShowBookmarkLoginDialog, onShowBookmarkLimitDialog,
                onLaunchVideoPlayer, onNavigateBack, viewModel,
                shareResultLauncher, onShareGiftLink,
            )
        }
    }

    // Intercepts every back press on this screen and routes it through the podcast-player check.
    BackHandler {
        handleBackPress(fragmentManager, podcastPlayerVM, onNavigateBack, expandedState)
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Scaffold(
            topBar = { renderToolbar(onNavigateBack, viewModel, podcastPlayerVM, uiState) },
            bottomBar = { renderBottomBar(onHomeClick, uiState, viewModel, context, shareResultLauncher) },
            containerColor = AppTheme.colors.zaobao.backgroundPrimary,
        ) { paddingValues ->
            renderScaffoldContent(
                pagerState, viewModel, onPublicationClick, uiState, onQuotaDialogDismiss,
                snackbarHostState, scope, context, giftButtonLayoutCoordinates,
                voteConfig, handler, onNavigateToSubscription, fragmentManager,
                activityLauncher, onNavigateToLogin, onLaunchVideoPlayer,
                onAuthorClick, onContactSupport, miniPlayerListenFooterHeight,
                paddingValues,
            )
        }
        // The mini player is hosted only when a FragmentManager is available and the state asks
        // for it. It sits 56 dp plus the measured listen-footer height above the bottom.
        if (fragmentManager != null && uiStateOf(uiState).showPodcastPlayer) {
            PodcastMiniPlayerHost(
                uiStateOf(uiState).showPodcastPlayer,
                fragmentManager,
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 56.dp + miniPlayerListenFooterDp),
            )
        }
    }
}
