/*
 * Shows or hides the gallery caption before each image or video is loaded by the base handler.
 * Video posters come straight from the Brightcove video object.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.view.View
import com.brightcove.player.model.Video
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.model.ArticleImage
import sg.com.selsadex.appbt.model.ArticleVideo
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider

open class ArticleGalleryHandler(viewProvider: DisplayViewProvider) : BaseGalleryHandler(viewProvider) {

    private val displayViewProvider: DisplayViewProvider = viewProvider

    /**
     * A blank caption, including one of only whitespace, hides the caption view instead of showing
     * empty text.
     */
    private fun showCaption(caption: String) {
        if (caption.isNotBlank()) {
            displayViewProvider.caption.apply {
                visibility = View.VISIBLE
                text = caption
            }
        } else {
            displayViewProvider.caption.visibility = View.GONE
        }
    }

    override fun getBrightCoveVideoPoster(data: ArticleVideo, brightcoveVideo: Video): String {
        // Only the Brightcove video's poster is used; the article video data is ignored.
        return brightcoveVideo.posterImage.toString()
    }

    override fun loadArticleImage(data: ArticleImage, articleDetail: ArticleDetail) {
        // The caption is set before the base class loads the media.
        showCaption(data.caption)
        super.loadArticleImage(data, articleDetail)
    }

    override fun loadArticleVideo(data: ArticleVideo) {
        showCaption(data.caption)
        super.loadArticleVideo(data)
    }
}
