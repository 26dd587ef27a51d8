/*
 * Brightcove VideoListener whose onVideo returns quietly for a null video and throws for any
 * non-null one.
 */
package sg.com.selsadex.app.views.details.usecases

import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video

internal class BaseGalleryHandlerVideoListener : VideoListener() {
    override fun onVideo(video: Video?) {
        // Fails on any delivered video
        if (video != null) {
            throw NullPointerException()
        }
    }
}
