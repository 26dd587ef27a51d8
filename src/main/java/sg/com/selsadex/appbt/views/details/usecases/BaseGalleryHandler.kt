/*
 * Shows the first media item of an article detail, as an image in the gallery view or as a video
 * card in the video view, and sets a click listener that passes the media on to the given
 * GalleryClickListener. addGalleryImage picks the item and then calls loadArticleImage or
 * loadArticleVideo. The open hooks getArticleImageUrl, getBrightCoveVideoPoster and
 * displayMultipleIconIndicator let a subclass change the image URL, the poster and the indicator.
 * Brightcove videos are looked up asynchronously through an injected manager, and the layout reset
 * runs only after a card has been rendered.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.view.View
import androidx.core.view.isVisible
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.SingleVideoClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.model.ArticleImage
import sg.com.selsadex.appbt.model.ArticleVideo
import sg.com.selsadex.appbt.model.GalleryMedia
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.menu.CtaTitleClickListener
import sg.com.selsadex.appbt.views.bnavigation.menu.GalleryItemClickAdapter
import sg.com.selsadex.appbt.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.appbt.views.details.listeners.GalleryClickListener
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.cards.VideoProvider

abstract class BaseGalleryHandler(private val viewProvider: DisplayViewProvider): KoinComponent {

    /**
     * Koin resolves this only on the first read of value, which happens on the first Brightcove
     * video load.
     */
    private val brightCoveVideoManager: Lazy<BrightCoveVideoManager> = inject()

    open fun addGalleryImage(
        detail: ArticleDetail,
        internalGalleryClickListener: GalleryClickListener?
    ) {
        // Videos are added before images, so any video takes the first slot ahead of every image.
        // Example: 1 video and 2 images give a list of 3 whose first item is the video.
        val galleryMediaList = arrayListOf<GalleryMedia>()
        galleryMediaList.addAll(detail.videos)
        galleryMediaList.addAll(detail.images)
        // With no media, nothing is shown, no listener is set, and container visibility stays as
        // it was.
        if (galleryMediaList.isEmpty()) return

        val tmpImage = galleryMediaList.first()

        if (tmpImage is ArticleImage) {
            loadArticleImage(
                data = tmpImage,
                articleDetail = detail
            )
            // The listener gets the whole media list, not only the image being shown.
            viewProvider.galleryView.setOnClickListener(
                GalleryItemClickAdapter(1, internalGalleryClickListener, galleryMediaList)
            )

        } else if (tmpImage is ArticleVideo) {
            loadArticleVideo(tmpImage)

            // The single-video listener is used only when the video is the only media. One video
            // plus any images gives a size of 2 or more, so the list listener is used.
            if (galleryMediaList.size == 1) {
                viewProvider.videoView.setOnClickListener(
                    SingleVideoClickListener(3, internalGalleryClickListener, tmpImage)
                )
            } else {
                viewProvider.videoView.setOnClickListener(
                    CtaTitleClickListener(1, internalGalleryClickListener, galleryMediaList)
                )
            }
        }
    }

    /**
     * Zeroes the video card's guidelines and hides its top and end dividers, skipping any of these
     * views that are null. It is called only after a render in loadArticleVideo.
     */
    private fun resetVideoLayout() {
        viewProvider.videoView.guideLineTop?.setGuidelineBegin(0)
        viewProvider.videoView.guideLineEnd?.setGuidelineEnd(0)
        viewProvider.videoView.guideLineStart?.setGuidelineBegin(0)
        viewProvider.videoView.lineDividerTop?.isVisible = false
        viewProvider.videoView.lineDividerEnd?.isVisible = false
    }

    /**
     * Hook called from loadArticleImage before the image loads; by default it does nothing.
     */
    open fun displayMultipleIconIndicator(articleDetail: ArticleDetail) {
        /**
         * Enable multiple icon indicator at this place, if you need to.
         */
    }

    open fun getArticleImageUrl(data: ArticleImage): String {
        return data.url
    }

    open fun loadArticleImage(data: ArticleImage, articleDetail: ArticleDetail) {
        viewProvider.galleryContainer.visibility = View.VISIBLE
        viewProvider.galleryView.isVisible = true
        displayMultipleIconIndicator(articleDetail)
        Glide.with(viewProvider.galleryView.context).load(getArticleImageUrl(data))
            .placeholder(R.drawable.bg_image_article_detail_placeholder)
            .into(viewProvider.galleryView)
    }

    /**
     * This default returns the article video's own poster, while the fetched brightcoveVideo is
     * still passed to any overriding implementation.
     */
    open fun getBrightCoveVideoPoster(articleVideo: ArticleVideo, brightcoveVideo: Video): String {
        return articleVideo.poster
    }

    open fun loadArticleVideo(data: ArticleVideo) {
        viewProvider.galleryContainer.visibility = View.VISIBLE
        viewProvider.videoView.isVisible = true
        // Only BRIGHTCOVE gets a remote lookup; every other provider type takes the YouTube path.
        when (VideoProvider.getType(data.provider)) {
            VideoProvider.BRIGHTCOVE -> {
                // The lookup is asynchronous, so the video view is already visible before any card
                // content arrives.
                brightCoveVideoManager.value.getVideo(data.id, object : VideoListener() {
                    override fun onVideo(brightcoveVideo: Video?) {
                        // A null result leaves the video view visible but unrendered and skips the
                        // layout reset.
                        brightcoveVideo?.let {

                            // Duration comes from the fetched Brightcove video; all other fields
                            // come from the article's own video data.
                            val videoData = VideoData(
                                videoId = data.id,
                                caption = data.caption,
                                title = data.title,
                                poster = getBrightCoveVideoPoster(data, brightcoveVideo),
                                url = data.url,
                                provider = VideoProvider.BRIGHTCOVE,
                                duration = brightcoveVideo.duration
                            )

                            viewProvider.videoView.render(
                                CardData(
                                    videoData = videoData
                                )
                            )
                            resetVideoLayout()
                        }
                    }
                })
            }
            else -> {
                // The poster is a thumbnail URL built from the id that Utils.extractYoutubeVideoId
                // pulls out of data.url. Duration is fixed at 0 because no video metadata is
                // fetched on this path.
                val videoData = VideoData(
                    videoId = data.id,
                    caption = data.caption,
                    title = data.title,
                    poster = String.format("https://img.youtube.com/vi/%s/0.jpg",
                            Utils.extractYoutubeVideoId(data.url)),
                    url = data.url,
                    provider = VideoProvider.YOUTUBE,
                    duration = 0
                )

                viewProvider.videoView.render(
                    CardData(
                        videoData = videoData
                    )
                )
                resetVideoLayout()
            }
        }
    }
}
