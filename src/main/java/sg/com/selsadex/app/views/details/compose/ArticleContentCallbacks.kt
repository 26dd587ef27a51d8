/*
 * Declares every user action the article screen reports to its host as one object. It covers
 * reload and retry, paywall and login, navigation through authors, keywords and links, media taps,
 * and notices that parts of the page became visible or were reached.
 */
package sg.com.selsadex.app.views.details.compose

import sg.com.selsadex.app.data.source.remote.BffArticleKeyword
import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.platformdata.models.network.ArticleAttachment
import sg.com.selsadex.platformdata.models.network.ArticleVideo
import sg.com.selsadex.platformdata.models.network.Author

/**
 * Callbacks for user interactions in article content.
 */
interface ArticleContentCallbacks {
    fun onRefresh()
    fun onRetry()
    fun onAuthorClick(author: Author)
    fun onSubscribeClick()
    fun onLoginClick()
    fun onContactSupport()
    fun onGiftArticleClick()
    fun onKeywordClick(keyword: BffArticleKeyword)
    fun onPublicationClick(url: String)
    fun onGalleryClick(images: List<GalleryMedia>, position: Int)
    fun onVideoClick(video: ArticleVideo)
    fun onAttachmentClick(attachment: ArticleAttachment)
    fun onEndOfArticleReached()
    fun onAiSummaryVisible()
    fun onAiSummaryExpandCollapse(isExpand: Boolean)
    fun onAiSynopsisVisible()
    /**
     * Carries the playback position so the receiver can continue the video from where the inline
     * player was.
     */
    fun onVideoContainerClick(videoId: String, playbackPosition: Long)
    fun onVideoPlayClick(articleId: String, playbackPosition: Long)
    /**
     * Reports progress as it changes, rather than on a tap, with the position in milliseconds.
     */
    fun onVideoPositionUpdate(articleId: String, positionMs: Long)
    fun onVideoAudioToggleClick()
    fun onArticlePageBottomBannerClick(url: String)
}
