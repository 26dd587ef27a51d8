/*
 * Holds one immutable snapshot of the screen state for a paged list of articles: the articles and
 * current page index, toolbar and button states, font and sheet flags, and per-article data held
 * in maps and sets keyed by strings. Because it is a data class, each change is made with copy(),
 * which returns a new instance and leaves the old one unchanged. The defaults describe a starting
 * state with no articles, all buttons disabled and sound muted.
 */
package sg.com.selsadex.app.views.details.compose

import com.brightcove.player.model.Video
import sg.com.selsadex.app.data.source.remote.ArticlePageAppBannerItem
import sg.com.selsadex.app.data.source.remote.BffAiSummaryData
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.app.views.details.fragments.BrightcoveVideoState
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

/**
 * On the default state, currentPage is 0 while articles is empty, so currentPage does not point at
 * an article until the list is filled. Equality compares every field, so a changed counter such as
 * refreshCompletedTick makes two otherwise identical states unequal.
 */
data class ArticleDetailsUiState(
    val articles: List<ArticleInfo> = emptyList(),
    val currentPage: Int = 0,
    val from: String = "",
    val toolbarState: ToolbarState = ToolbarState(),
    val bookmarkState: ButtonState = ButtonState.Disabled,
    val shareState: ButtonState = ButtonState.Disabled,
    val speechState: ButtonState = ButtonState.Disabled,
    val fontSizeIndex: Int = 1,
    val showFontSheet: Boolean = false,
    val showSubscribeButton: Boolean = false,
    val giftArticle: GiftArticleUiState = GiftArticleUiState(),
    val showGiftOnboardingTooltip: Boolean = false,
    val giftOnboardingArticleId: String? = null,
    val loadedDetails: Map<String, BffArticleDetailData> = emptyMap(),
    val loadedAiSummaries: Map<String, BffAiSummaryData> = emptyMap(),
    val loadedSentimentKeywords: Map<String, String> = emptyMap(),
    val loadedTtsAudioUrls: Map<String, String> = emptyMap(),
    val loadErrors: Set<String> = emptySet(),
    val webFallbackIds: Set<String> = emptySet(),
    val isRefreshing: Boolean = false,
    val refreshCompletedTick: Int = 0,
    val showPodcastPlayer: Boolean = false,
    // Brightcove video state, keyed by article id.
    val videoStateByArticleId: Map<String, BrightcoveVideoState> = emptyMap(),
    // Resolved Brightcove video, keyed by article id.
    val loadedVideoByArticleId: Map<String, Video> = emptyMap(),
    val isMuted: Boolean = true,
    // Bottom-of-article banner, keyed by article id.
    val articlePageBottomBannerByArticleId: Map<String, ArticlePageAppBannerItem> = emptyMap(),
    // Refresh version, keyed by article id.
    val refreshVersionByArticleId: Map<String, Int> = emptyMap(),
)
