/*
 * Reacts to podcast player status on a portrait video page: when the podcast starts playing, the
 * video view is paused, and any other status changes nothing.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments

import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.PortraitVideoFragment
import sg.com.selsadex.appbt.casting.PodcastPlayerStatus

internal suspend fun PortraitVideoFragment.onPlayerStatusChanged(status: PodcastPlayerStatus) {
    when (status) {
        PodcastPlayerStatus.PLAYING -> {
            videoView.onPauseCalled()
        }
        else -> {
            // no-op
        }
    }
}
