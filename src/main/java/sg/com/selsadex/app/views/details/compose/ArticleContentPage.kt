/*
 * Renders an article detail screen by switching on a display state: a shimmer while loading, an
 * error view with retry and support actions, a scrolling native layout for free and premium
 * articles, or an embedded browser fragment for web-url articles. The native layout keys its
 * scroll position, reveal sets and load flags on the document id and bodyRenderKey, so changing
 * either starts a fresh scroll and fresh flags. The body HTML is split into segments with optional
 * inline ad slots. Each segment and ad is revealed once its window position comes within a margin
 * of the viewport bottom, which is measured on the scroll column. When the last segment's WebView
 * reports loaded, the page-loaded callback fires, the trailing sections and bottom ad appear, and
 * an end-of-page callback fires each time that WebView's bottom enters the viewport.
 */
package sg.com.selsadex.app.views.details.compose

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.brightcove.player.model.Video
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.koin.androidx.compose.get
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.ArticlePageAppBannerItem
import sg.com.selsadex.app.data.source.remote.BffAiSummaryData
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.compose.SmartRefreshCompose
import sg.com.selsadex.app.views.compose.ZbVoteAnalyticManager
import sg.com.selsadex.app.views.compose.ZbVoteCard
import sg.com.selsadex.app.views.compose.skeleton.SkeletonBar
import sg.com.selsadex.app.views.details.fragments.BrightcoveVideoState
import sg.com.selsadex.app.views.details.resolveGalleryImageIndex
import sg.com.selsadex.app.views.webView.usecase.NativeCallHandler
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserFragment
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.theme.AppTheme

/** Maximum width of the article content column on tablets. */
val MAX_ARTICLE_WIDTH: Dp = 800.dp

/**
 * Full Compose article screen.
 *
 * Renders the loading, error, native (free / premium) and web-url states of an article.
 * Native articles are rendered as a scrollable column with header, AI summary or stand-first,
 * hero image or Brightcove video, lazily revealed body segments with inline ads and, once the
 * last body WebView has loaded, the bottom banner, keywords, adjacent navigation, vote card
 * and recommendations.
 */
@Composable
fun ArticleContentPage(
    articleInfo: ArticleInfo,
    displayState: ArticleContentDisplayState,
    fontSize: Int,
    isRefreshing: Boolean,
    callbacks: ArticleContentCallbacks,
    handler: NativeCallHandler?,
    isBookmarked: Boolean,
    modifier: Modifier = Modifier,
    isAdsEnabled: Boolean = true,
    isWebViewInteractive: Boolean = true,
    onPageContentLoaded: () -> Unit = {},
    videoState: BrightcoveVideoState = BrightcoveVideoState.Idle,
    video: Video? = null,
    isAudioPlaying: Boolean = true,
    onWebViewPrimaryAction: () -> Unit = {},
    onWebViewSecondaryAction: () -> Unit = {},
    isHeaderOptionEnabled: Boolean = false,
    isHeaderExtraOptionEnabled: Boolean = false,
    onHeaderPositioned: ((LayoutCoordinates) -> Unit)? = null,
    onBottomAdHeightChanged: (Int) -> Unit = {},
    bottomBanner: ArticlePageAppBannerItem? = null,
    adjacentNavigation: ArticleAdjacentNavigation? = null,
    isVoteBarVisible: Boolean = false,
    videoProductVariantCode: String = "",
    fragmentManager: FragmentManager? = null,
    aiSummaryData: BffAiSummaryData? = null,
    sourceTag: String = "",
    bodyRenderKey: Int = 0,
    resetKey: Int = 0,
) {
    // Every branch passes the caller's modifier with fillMaxSize, so each state takes the whole
    // area the caller gives it.
    when (displayState) {
        is ArticleContentDisplayState.Loading -> ArticleLoadingShimmer(modifier.fillMaxSize())

        is ArticleContentDisplayState.NoNetwork,
        is ArticleContentDisplayState.Error,
        -> {
            // NoNetwork and Error share one view. The boolean is true only for NoNetwork, and both
            // the retry and the support actions go straight to the callbacks.
            ArticleErrorState(
                displayState is ArticleContentDisplayState.NoNetwork,
                { callbacks.onRetry() },
                { callbacks.onContactSupport() },
                modifier.fillMaxSize(),
            )
        }

        is ArticleContentDisplayState.NativeFree,
        is ArticleContentDisplayState.NativePremium,
        -> {
            // Both native states carry an articleDetail. The outer branch does not smart-cast to a
            // common type, so it is pulled out again here. The else branch cannot be reached from
            // this branch, and error() would throw IllegalStateException if it were.
            val articleDetail = when (displayState) {
                is ArticleContentDisplayState.NativeFree -> displayState.articleDetail
                is ArticleContentDisplayState.NativePremium -> displayState.articleDetail
                else -> error("Unreachable")
            }

            // --- Lazy-loading state (reset on bodyRenderKey change) ---
            val scrollState = key(bodyRenderKey) { remember { ScrollState(0) } }
            // Window y of the bottom edge of the scroll viewport, written by the scroll column's
            // onGloballyPositioned. The value 0 means not measured yet, and both the segment
            // reveal check and the end-of-page check do nothing until it is positive. The
            // ScrollState above sits inside key(bodyRenderKey), so a new key gives a new scroll
            // starting at 0.
            var viewportBottomInWindow by remember(bodyRenderKey) { mutableFloatStateOf(0f) }

            // Bottom of the last body WebView, used for end-of-page detection.
            var lastWebViewBottomInWindow by
                remember(articleDetail.documentId, bodyRenderKey) { mutableFloatStateOf(Float.MAX_VALUE) }
            // Set only by the last segment's WebView callbacks. It gates the page-loaded callback,
            // the end-of-page flow, every section after the body and the bottom banner ads.
            var isLastWebViewLoaded by
                remember(articleDetail.documentId, bodyRenderKey) { mutableStateOf(false) }
            // While this is false, segment 0 shows a skeleton over a fixed-height, clipped box.
            // Either WebView callback for segment 0 sets it.
            var isFirstSegmentShown by
                remember(bodyRenderKey, articleDetail.documentId) { mutableStateOf(false) }

            // Fires when the loaded last WebView's bottom enters the viewport.
            LaunchedEffect(articleDetail.documentId, bodyRenderKey) {
                // snapshotFlow reruns this block whenever any state it reads changes.
                // distinctUntilChanged with filter passes only false-to-true transitions. For
                // example, with the viewport bottom at 2000px and the last WebView bottom at
                // 2400px the result is false. After a 400px scroll the bottom reaches 2000, so the
                // result becomes true and onEndOfPage fires once. Scrolling back up and down again
                // fires it again. Float.MAX_VALUE means the last segment has not been positioned
                // yet.
                snapshotFlow {
                    val viewportBottom = viewportBottomInWindow
                    val lastWebViewBottom = lastWebViewBottomInWindow
                    isLastWebViewLoaded &&
                        viewportBottom > 0f &&
                        lastWebViewBottom != Float.MAX_VALUE &&
                        lastWebViewBottom <= viewportBottom
                }
                    .distinctUntilChanged()
                    .filter { it }
                    .collect { callbacks.onEndOfPage() }
            }

            // Keyed on isLastWebViewLoaded, so the effect reruns when the flag flips. It calls
            // onPageContentLoaded once per true value for each document and render key. Runs where
            // the flag is false do nothing.
            LaunchedEffect(articleDetail.documentId, bodyRenderKey, isLastWebViewLoaded) {
                if (isLastWebViewLoaded) {
                    onPageContentLoaded()
                }
            }

            // --- Inline ads parsing ---
            val isTablet = Utils.isTablet()
            // The segments are parsed again only when the body text or the tablet flag changes.
            // Each segment gives the HTML for one WebView and an optional adConfig for an ad
            // placed after it.
            val body = articleDetail.body
            val segments = remember(body, isTablet) {
                parseHtmlWithInlineAds(body, isTablet)
            }

            // --- Gallery image list (article images + images in the body) ---
            val galleryImages = remember(
                articleDetail.documentId,
                body,
                articleDetail.images,
                articleDetail.videos,
            ) {
                // Remembered on the document id, body, images and videos, so the list is rebuilt
                // only when one of those changes.
                buildArticleGalleryImageList(articleDetail, body)
            }

            // Hero image URL and its index in the gallery.
            val heroImageUrl = getArticleHeroImage(articleDetail)?.let { img ->
                img.url.ifEmpty { img.large }
            }
            // The hero URL is the image url, or its large variant when url is empty. With no hero
            // URL or an empty gallery the index defaults to 0. Otherwise it is looked up in the
            // gallery list.
            val heroGalleryIndex = remember(galleryImages, heroImageUrl) {
                if (heroImageUrl.isNullOrBlank() || galleryImages.isEmpty()) {
                    0
                } else {
                    resolveGalleryImageIndex(galleryImages, heroImageUrl)
                }
            }
            // Each gallery element is cast with "as", so an element that is not a GalleryMedia
            // would throw ClassCastException here.
            val galleryMedia = remember(galleryImages) { galleryImages.map { it as GalleryMedia } }

            // The theme receives the user's font size. Inside, the refresh area takes weight 1 so
            // the bottom ad strip below it keeps its own measured height.
            AppTheme(fontSize = fontSize) {
                Column(modifier = modifier.fillMaxSize()) {
                    // The refresh wrapper and the inner verticalScroll share one scrollState,
                    // which lets pull-to-refresh react to the same scroll position the content
                    // uses.
                    SmartRefreshCompose(
                        isRefreshing,
                        { callbacks.onRefresh() },
                        Modifier.weight(1f),
                        state = scrollState,
                        lottieRawRes = R.raw.pull_to_refresh_lottie,
                        resetKey = resetKey,
                    ) {
                        val backgroundPrimary = AppTheme.colors.zaobao.backgroundPrimary
                        // onGloballyPositioned comes before verticalScroll, so it sees the visible
                        // viewport box rather than the taller scrolled content. Its bottom edge is
                        // the reference for all reveal and end-of-page checks.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(backgroundPrimary)
                                .onGloballyPositioned { coordinates ->
                                    viewportBottomInWindow =
                                        coordinates.positionInWindow().y + coordinates.size.height
                                }
                                .verticalScroll(scrollState),
                        ) {
                            // On tablets the content is capped at MAX_ARTICLE_WIDTH and centred.
                            // On phones it fills the width. The align call works because this runs
                            // in the Column's scope.
                            val contentModifier = Modifier
                                .then(
                                    if (isTablet) {
                                        Modifier.widthIn(max = MAX_ARTICLE_WIDTH)
                                    } else {
                                        Modifier.fillMaxWidth()
                                    },
                                )
                                .align(Alignment.CenterHorizontally)

                            Spacer(modifier = Modifier.height(16.dp))

                            // Article header
                            ArticleHeader(
                                articleDetail,
                                callbacks::onShareClick,
                                contentModifier,
                                articleDetail.paid,
                                isBookmarked,
                                isHeaderOptionEnabled,
                                isHeaderExtraOptionEnabled,
                                { url -> callbacks.onPublicationClick(url) },
                                { callbacks.onGiftArticleClick() },
                                onHeaderPositioned,
                            )

                            // AI Summary or StandFirst
                            if (articleDetail.standFirst.isNotBlank()) {
                                // A non-blank stand-first always wins. The AI summary is shown
                                // only when the stand-first is blank.
                                ArticleStandFirst(articleDetail.standFirst, contentModifier)
                            } else {
                                // key(bodyRenderKey) drops any state the summary remembers when
                                // the body is rendered again.
                                key(bodyRenderKey) {
                                    ArticleAiSummary(
                                        articleDetail.isFullContent,
                                        aiSummaryData,
                                        contentModifier,
                                        { callbacks.onAiSummaryVisible() },
                                        { isExpanded -> callbacks.onAiSummaryExpandCollapse(isExpanded) },
                                        { callbacks.onAiSynopsisVisible() },
                                    )
                                }
                            }

                            // Hero image / Brightcove video
                            if (articleDetail.videos.isNotEmpty()) {
                                // A video takes the hero slot whenever the article has any videos.
                                // Position updates are reported with articleInfo.id rather than
                                // the detail's documentId.
                                BrightcoveVideoComposable(
                                    videoState,
                                    isAudioPlaying,
                                    contentModifier
                                        .padding(horizontal = 20.dp)
                                        .clip(RoundedCornerShape(4.dp)),
                                    video,
                                    { videoId, position ->
                                        callbacks.onVideoContainerClick(videoId, position)
                                    },
                                    { callbacks.onVideoAudioToggleClick() },
                                    { position ->
                                        callbacks.onVideoPositionUpdate(articleInfo.id, position)
                                    },
                                )
                            } else {
                                // The third argument is true only when the gallery has more than
                                // one image. When galleryMedia is empty, null is passed instead of
                                // a click handler. Otherwise a click opens the gallery at
                                // heroGalleryIndex.
                                ArticleHeroImage(
                                    articleDetail,
                                    contentModifier.padding(horizontal = 20.dp),
                                    galleryImages.size > 1,
                                    if (galleryMedia.isNotEmpty()) {
                                        { callbacks.onGalleryClick(galleryMedia, heroGalleryIndex) }
                                    } else {
                                        null
                                    },
                                )
                            }

                            Spacer(modifier = Modifier.height(16.dp))

                            // Starts as {0}, so the first segment is always composed directly and
                            // every later one begins as a placeholder. Indexes are only ever
                            // added, never removed, until the document or render key changes.
                            var revealedSegments by remember(articleDetail.documentId, bodyRenderKey) {
                                mutableStateOf(setOf(0))
                            }
                            // Indexes of segments whose following ad has come near the viewport.
                            // Every ad slot is composed, and this set only controls the revealed
                            // flag passed to it.
                            var revealedAds by remember(articleDetail.documentId, bodyRenderKey) {
                                mutableStateOf(emptySet<Int>())
                            }
                            // Both margins are 600dp in pixels at the current density. At a
                            // density of 3 this is 1800px.
                            val adPreloadMarginPx = with(LocalDensity.current) { 600.dp.toPx() }
                            val segmentPreloadMarginPx = with(LocalDensity.current) { 600.dp.toPx() }
                            // Unrevealed segments and the first-segment skeleton both reserve this
                            // height, so later placeholders sit further down and are not all
                            // within the margin at once.
                            val segmentPlaceholderHeight = 600.dp

                            // Holds back the first WebView for the first composition, so only its
                            // skeleton is laid out on that pass.
                            var canMountFirstWebView by remember(articleDetail.documentId, bodyRenderKey) {
                                mutableStateOf(false)
                            }
                            // The first WebView is mounted one frame after composition.
                            LaunchedEffect(articleDetail.documentId, bodyRenderKey) {
                                // withFrameNanos suspends until the next frame. The flag therefore
                                // flips one frame after composition, which then mounts the first
                                // WebView.
                                withFrameNanos { }
                                canMountFirstWebView = true
                            }

                            // --- Content segments with inline ads interleaved ---
                            segments.forEachIndexed { index, segment ->
                                val isLastSegment = index == segments.lastIndex

                                // Revealed segments get their WebView. The rest get a fixed-height
                                // placeholder that watches its own position.
                                if (index in revealedSegments) {
                                    // The skeleton applies only to segment 0 and lasts until one
                                    // of its WebView callbacks runs.
                                    val showSkeleton = index == 0 && !isFirstSegmentShown
                                    // The WebView is withheld only for segment 0, and only until
                                    // canMountFirstWebView becomes true.
                                    val showWebView = !(index == 0 && !canMountFirstWebView)
                                    // Only the last segment records its bottom edge, which feeds
                                    // the end-of-page check. Other segments get a plain full-width
                                    // modifier.
                                    val segmentModifier = Modifier
                                        .fillMaxWidth()
                                        .then(
                                            if (isLastSegment) {
                                                Modifier.onGloballyPositioned { coordinates ->
                                                    lastWebViewBottomInWindow =
                                                        coordinates.positionInWindow().y + coordinates.size.height
                                                }
                                            } else {
                                                Modifier
                                            },
                                        )

                                    // While the skeleton shows, the box is fixed at 600dp and
                                    // clipped, so a WebView that is still growing does not push
                                    // content down. Afterwards the box wraps the WebView's own
                                    // height.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .then(
                                                if (showSkeleton) {
                                                    Modifier.height(segmentPlaceholderHeight).clipToBounds()
                                                } else {
                                                    Modifier
                                                },
                                            ),
                                    ) {
                                        // key(bodyRenderKey) discards and rebuilds each segment's
                                        // WebView when the render key changes.
                                        if (showWebView) {
                                            key(bodyRenderKey) {
                                                ArticleBodyWebView(
                                                    articleDetail,
                                                    segment.html,
                                                    galleryImages,
                                                    fontSize,
                                                    {
                                                        // Both callbacks set the same flags, so either one
                                                        // ends the segment 0 skeleton and marks the last
                                                        // segment loaded. With a single segment, index 0 is
                                                        // also the last, so one call sets both flags.
                                                        if (index == 0) isFirstSegmentShown = true
                                                        if (isLastSegment) isLastWebViewLoaded = true
                                                    },
                                                    {
                                                        // Same flag updates as the other callback, so
                                                        // reaching either one is enough to finish loading.
                                                        if (index == 0) isFirstSegmentShown = true
                                                        if (isLastSegment) isLastWebViewLoaded = true
                                                    },
                                                    handler,
                                                    segmentModifier,
                                                    isAdsEnabled,
                                                    isWebViewInteractive,
                                                    onWebViewPrimaryAction,
                                                    onWebViewSecondaryAction,
                                                )
                                            }
                                        }
                                        // The skeleton is emitted after the WebView, so it draws
                                        // on top of it inside the box.
                                        if (showSkeleton) {
                                            ArticleBodySkeleton(Modifier.fillMaxSize())
                                        }
                                    }
                                } else {
                                    // Placeholder that reveals the segment once it nears the viewport.
                                    Box(
                                        Modifier
                                            .fillMaxWidth()
                                            .height(segmentPlaceholderHeight)
                                            .onGloballyPositioned { coordinates ->
                                                val top = coordinates.positionInWindow().y
                                                // This check runs on every layout pass, including
                                                // during scrolling. For example, with the viewport
                                                // bottom at 2000px and a margin of 1800px, a
                                                // placeholder whose top is at 3500px is revealed
                                                // because 3500 < 3800. A viewport bottom of 0 means
                                                // not measured yet, so nothing is revealed.
                                                val viewportBottom = viewportBottomInWindow
                                                if (viewportBottom > 0f &&
                                                    top < viewportBottom + segmentPreloadMarginPx
                                                ) {
                                                    // This creates a new set, which triggers
                                                    // recomposition. The next placeholder may then fall
                                                    // within the margin and be revealed on the following
                                                    // layout pass, which chains reveals down the page.
                                                    revealedSegments = revealedSegments + index
                                                }
                                            },
                                    )
                                }

                                // An ad follows a segment only when that segment has an adConfig,
                                // and it is composed whether or not the segment above it has been
                                // revealed.
                                segment.adConfig?.let { adConfig ->
                                    key(bodyRenderKey) {
                                        // Reads the reveal set at composition time and passes the
                                        // result to the ad as its revealed flag.
                                        val isAdRevealed = index in revealedAds
                                        ArticleInlineAd(
                                            adConfig.adUnitId,
                                            adConfig.placementId,
                                            adConfig.sizes,
                                            articleDetail,
                                            sourceTag,
                                            contentModifier
                                                .padding(vertical = 8.dp)
                                                .onGloballyPositioned { coordinates ->
                                                    if (coordinates.positionInWindow().y <
                                                        viewportBottomInWindow + adPreloadMarginPx &&
                                                        index !in revealedAds
                                                    ) {
                                                        // The "!in" guard stops a new set from being written
                                                        // on every layout pass once this index is already
                                                        // present.
                                                        revealedAds = revealedAds + index
                                                    }
                                                },
                                            isAdsEnabled,
                                            isAdRevealed,
                                        )
                                    }
                                }
                            }

                            // Everything after the body waits for the last segment's WebView, so
                            // these sections do not show above body text that is still loading.
                            if (isLastWebViewLoaded) {
                                // Bottom app banner
                                val banner = if (bottomBanner != null && bottomBanner.imageUrl.isNotBlank()) {
                                    bottomBanner
                                } else {
                                    null
                                }
                                banner?.let {
                                    ArticleBottomBanner(
                                        it.imageUrl,
                                        {
                                            // The click is ignored when the banner has no target
                                            // URL.
                                            val bannerUrl = it.bannerUrl
                                            if (bannerUrl.isNotBlank()) {
                                                callbacks.onArticlePageBottomBannerClick(bannerUrl)
                                            }
                                        },
                                        contentModifier
                                            .padding(horizontal = 20.dp)
                                            .padding(top = 0.dp, bottom = 16.dp),
                                    )
                                }

                                // Keywords / Tags
                                if (articleDetail.keywords.isNotEmpty()) {
                                    // The keywords section is left out when the article has no
                                    // keywords.
                                    ArticleKeywordsSection(
                                        articleDetail,
                                        contentModifier.padding(bottom = 16.dp),
                                        { keyword -> callbacks.onKeywordClick(keyword) },
                                    )
                                }

                                // Next & Previous navigation
                                adjacentNavigation?.let {
                                    // Previous and next navigation appears only when the caller
                                    // supplies adjacentNavigation.
                                    ArticleNextAndPrevious(it, contentModifier)
                                }

                                // Vote card
                                if (isVoteBarVisible && videoProductVariantCode.isNotBlank()) {
                                    // The analytics manager is resolved from Koin during
                                    // composition. The card appears only when the vote bar is
                                    // enabled and a variant code is present. Both vote callbacks
                                    // report the variant code, the article and sourceTag.
                                    val voteAnalyticManager = get<ZbVoteAnalyticManager>()
                                    ZbVoteCard(
                                        videoProductVariantCode,
                                        Modifier,
                                        fontSize,
                                        { optionId, info ->
                                            voteAnalyticManager.sendVoteClick(
                                                videoProductVariantCode,
                                                optionId,
                                                info,
                                                articleDetail,
                                                sourceTag,
                                            )
                                        },
                                        { info ->
                                            voteAnalyticManager.sendVoteAgainClick(
                                                videoProductVariantCode,
                                                info,
                                                articleDetail,
                                                sourceTag,
                                            )
                                        },
                                        { url -> callbacks.onPublicationClick(url) },
                                    )
                                }

                                // Taboola recommended reading
                                ArticleTaboolaRecommendations(
                                    articleDetail.url,
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 20.dp),
                                    isAdsEnabled,
                                )
                                // The recommendations and the products widget are always composed
                                // once the last WebView has loaded, and both are keyed by the
                                // article URL.
                                ArticleRecommendedProductsWidget(
                                    articleDetail.url,
                                    articleDetail,
                                    Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }

                    // Banner ad strip below the scroll container; reports its height.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                onBottomAdHeightChanged(coordinates.size.height)
                            },
                    ) {
                        // The strip sits outside the scroll area and reports its height on every
                        // layout. Its ads are enabled only when ads are on and the last body
                        // WebView has loaded, and the key rebuilds them when the body is rendered
                        // again.
                        key(bodyRenderKey) {
                            ArticleBannerAdsBff(
                                articleDetail,
                                sourceTag,
                                Modifier.fillMaxWidth(),
                                isAdsEnabled && isLastWebViewLoaded,
                            )
                        }
                    }
                }
            }
        }

        is ArticleContentDisplayState.WebUrl -> {
            // A web-url article needs a FragmentManager to host the browser. Without one, the
            // error view is shown with the offline flag false.
            if (fragmentManager != null) {
                ArticleZbBrowserFragmentHost(
                    url = displayState.url,
                    articleId = articleInfo.id,
                    fragmentManager = fragmentManager,
                    modifier = modifier.fillMaxSize(),
                )
            } else {
                ArticleErrorState(
                    false,
                    { callbacks.onRetry() },
                    { callbacks.onContactSupport() },
                    modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Hosts a browser fragment for a URL inside a FrameLayout created by AndroidView. The fragment is
 * added by a posted transaction and removed by a DisposableEffect, and both find it through the
 * same per-article tag.
 */
@Composable
private fun ArticleZbBrowserFragmentHost(
    url: String,
    articleId: String,
    fragmentManager: FragmentManager,
    modifier: Modifier = Modifier,
) {
    // The tag is derived from the article id. It is used both to skip adding a second fragment and
    // to find the fragment again on dispose.
    val containerTag = remember(articleId) { "ARTICLE_DETAIL_ZB_BROWSER_$articleId" }

    key(articleId) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                // The container needs a view id for the transaction's replace call. A generated id
                // avoids clashing with other views.
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // Posting defers the transaction until the FrameLayout is attached, so its
                // container id can be found in the view hierarchy when the transaction runs.
                post {
                    // The transaction is skipped when state is already saved, when the manager is
                    // destroyed, or when a fragment with this tag already exists, for example if
                    // the factory runs again.
                    if (!fragmentManager.isStateSaved &&
                        !fragmentManager.isDestroyed &&
                        fragmentManager.findFragmentByTag(containerTag) == null
                    ) {
                        // commitNowAllowingStateLoss runs the replace synchronously inside the
                        // posted runnable.
                        fragmentManager
                            .beginTransaction()
                            .replace(
                                id,
                                ZBBrowserFragment().apply {
                                    // Arguments passed to the browser fragment: the URL, every
                                    // toolbar control switched off and the title hidden, plus the
                                    // ignoreHttp404 flag set to true.
                                    arguments = bundleOf(
                                        "views.webview.url" to url,
                                        "showToolbarTop" to false,
                                        "showCloseButton" to false,
                                        "showShareButton" to false,
                                        "showRefreshButton" to false,
                                        "setTitleVisibility" to false,
                                        "ignoreHttp404" to true,
                                    )
                                },
                                containerTag,
                            )
                            .commitNowAllowingStateLoss()
                    }
                }
            }
        },
        modifier = modifier,
    )
    }

    // Keyed on articleId, so the fragment is removed both when this composable leaves composition
    // and when the article id changes. The removal commit is asynchronous and allows state loss.
    DisposableEffect(articleId) {
        onDispose {
            fragmentManager.findFragmentByTag(containerTag)?.let { fragment ->
                fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }
}

/**
 * Placeholder shown over the first body segment while its WebView loads. It is drawn on the page
 * background so it covers the WebView beneath it.
 */
@Composable
private fun ArticleBodySkeleton(modifier: Modifier = Modifier) {
    // The height is 4dp plus ten pairs of a 16dp bar and a 16dp gap, plus a final 16dp bar: 4 +
    // 320 + 16 = 340dp. This fits inside the 600dp clipped box.
    Column(
        modifier = modifier
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(4.dp))

        // Bars that mimic article body text lines
        repeat(10) {
            SkeletonBar(height = 16.dp)
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Last shorter bar
        SkeletonBar(widthFraction = 0.6f, height = 16.dp)
    }
}
