package sg.com.selsadex.app.views.details.usecases

import android.view.View
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.app.views.details.listeners.GalleryClickListener
import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.platformdata.models.network.ArticleImage
import sg.com.selsadex.platformdata.models.network.ArticleVideo
import com.brightcove.player.model.Video

abstract class BaseGalleryHandler(private val viewProvider: DisplayViewProvider) : KoinComponent {
    private val brightCoveVideoManager: BrightCoveVideoManager by inject()

    private val galleryMedia = arrayListOf<GalleryMedia>()

    /**
     * Returns a copy each time, so callers cannot change the internal list.
     */
    val galleryList: List<GalleryMedia>
        get() = galleryMedia.toList()

    /**
     * Add images from article to view.
     *
     * @param detail details to load and update UI.
     * @param internalGalleryClickListener listener that will be called when the gallery image is clicked.
     *        Pass NULL if clicks are to be ignored.
     * @param articleImagesFromHtml images obtained from HTML page source, added after the article images.
     */
    open fun addGalleryImage(
            detail: ArticleDetail,
            internalGalleryClickListener: GalleryClickListener?,
            articleImagesFromHtml: List<ArticleImage>
    ) {
        galleryMedia.clear()
        // Article images come before HTML images, so the first article image, if any, drives the
        // header.
        galleryMedia.addAll(detail.images + articleImagesFromHtml)

        // With no media the views are left as they were, and galleryList is empty.
        if (galleryMedia.isEmpty()) return

        // This local shadows the property; the full list is reached below through
        // this.galleryMedia.
        val galleryMedia = galleryMedia.first()
        // The header is drawn only when the first item is an image and the article has no videos;
        // otherwise no view is touched.
        if (galleryMedia is ArticleImage && detail.videos.isEmpty()) {
            val articleImage = galleryMedia

            val caption = articleImage.caption
            if (caption.isNotBlank()) {
                viewProvider.caption.visibility = View.VISIBLE
                viewProvider.caption.text = caption
            } else {
                viewProvider.caption.visibility = View.GONE
            }

            loadArticleImage(articleImage, detail)

            updateImageDecoration(this.galleryMedia)

            // galleryList is read at click time, so the listener gets a fresh copy of whatever the
            // latest call stored. A null listener ignores taps.
            viewProvider.galleryView.setOnClickListener {
                internalGalleryClickListener?.onImagesClick(galleryList)
            }
        }
    }

    protected open fun updateImageDecoration(galleryMediaList: List<GalleryMedia>) {
        // Only ever shows the decoration; with one item it keeps whatever visibility it already
        // had.
        if (galleryMediaList.count() > 1) {
            viewProvider.imageDecoration.visibility = View.VISIBLE
        }
    }

    /**
     * Called to load article image into view
     *
     * @param data image to load
     */
    protected open fun loadArticleImage(data: ArticleImage, articleDetail: ArticleDetail) {
        viewProvider.galleryContainer.visibility = View.VISIBLE
        viewProvider.galleryView.visibility = View.VISIBLE
        Glide.with(viewProvider.galleryView.context)
                .load(getArticleImageUrl(data))
                .placeholder(R.drawable.bg_image_article_detail_placeholder)
                .into(viewProvider.galleryView)
    }

    /**
     * Calls [ArticleImage.url] to get remote url
     *
     * @param data to use to get URL from
     * @return the url used to load on image view
     */
    protected open fun getArticleImageUrl(data: ArticleImage): String {
        return data.url
    }

    protected open fun getBrightCoveVideoPoster(articleVideo: ArticleVideo,
                                                brightcoveVideo: Video
    ): String { //poster always from API
        return articleVideo.poster
    }

    /**
     * Replaces the poster of the gallery video with the given id.
     */
    private fun updatePosterUrlInGalleryMediaList(videoId: String, posterUrl: String) {
        // Only the first video with this id is replaced; an unknown id does nothing.
        val index = galleryMedia.indexOfFirst { it is ArticleVideo && it.id == videoId }
        if (index != -1) {
            (galleryMedia[index] as? ArticleVideo)?.let {
                galleryMedia[index] = it.copy(poster = posterUrl)
            }
        }
    }

    /**
     * Resets the video guidelines and hides the video dividers.
     */
    private fun updateVideoLayout() {
        // Guidelines and dividers are nullable; any that are absent are skipped.
        viewProvider.videoView.guideLineTop?.setGuidelineBegin(0)
        viewProvider.videoView.guideLineEnd?.setGuidelineEnd(0)
        viewProvider.videoView.guideLineStart?.setGuidelineBegin(0)
        viewProvider.videoView.lineDividerTop?.visibility = View.GONE
        viewProvider.videoView.lineDividerEnd?.visibility = View.GONE
    }
}
