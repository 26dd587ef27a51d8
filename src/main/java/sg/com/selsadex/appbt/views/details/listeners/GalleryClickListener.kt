/*
 * Callbacks for gallery taps: opening media at a position, the first by default, or a single
 * video.
 */
package sg.com.selsadex.appbt.views.details.listeners

import sg.com.selsadex.appbt.model.ArticleVideo
import sg.com.selsadex.appbt.model.GalleryMedia

interface GalleryClickListener {
    fun onImagesClick(images: List<GalleryMedia>, position: Int = 0)
    fun onVideoClicked(video: ArticleVideo)
}
