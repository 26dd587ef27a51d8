/*
 * Gallery handler that changes only how a video poster is chosen: it uses the player video's own
 * poster, turned into text, and leaves the ArticleVideo argument unused.
 */
package sg.com.selsadex.app.views.details.usecases

import com.brightcove.player.model.Video
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.platformdata.models.network.ArticleVideo

open class ArticleGalleryHandler(viewProvider: DisplayViewProvider) :
    BaseGalleryHandler(viewProvider) {

    override fun getBrightCoveVideoPoster(
        data: ArticleVideo,
        brightcoveVideo: Video
    ): String {
        return "${brightcoveVideo.posterImage}"
    }
}
