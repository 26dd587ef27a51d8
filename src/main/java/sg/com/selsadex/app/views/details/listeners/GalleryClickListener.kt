/*
 * Callback contract for gallery taps, reporting either a media list with an index that defaults to
 * 0, or one video.
 */
package sg.com.selsadex.app.views.details.listeners

import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.platformdata.models.network.ArticleVideo

interface GalleryClickListener {
    fun onImagesClick(images: List<GalleryMedia>, position: Int = 0)
    fun onVideoClicked(video: ArticleVideo)
}
