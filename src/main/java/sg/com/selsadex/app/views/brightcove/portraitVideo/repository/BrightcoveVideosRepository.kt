/*
 * Contract for looking up one Brightcove video by id, with null meaning none.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.repository

import com.brightcove.player.model.Video

interface BrightcoveVideosRepository {
    suspend fun getVideo(videoId: String): Video?
}
