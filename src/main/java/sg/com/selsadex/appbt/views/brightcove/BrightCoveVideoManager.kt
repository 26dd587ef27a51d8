/*
 * Looks up a Brightcove video by id through the Koin-injected Catalog; the result or failure
 * arrives asynchronously on the given VideoListener.
 */
package sg.com.selsadex.appbt.views.brightcove

import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BrightCoveVideoManager : KoinComponent {

    private val catalog: Catalog by inject()

    fun getVideo(videoId: String, listener: VideoListener) {
        catalog.findVideoByID(videoId, listener)
    }

}
