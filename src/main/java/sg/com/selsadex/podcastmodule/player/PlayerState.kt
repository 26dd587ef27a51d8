/*
 * Sealed player states; every state except IDLE carries its PodcastInfo, and a when over them can
 * cover all five.
 */
package sg.com.selsadex.podcastmodule.player

import sg.com.selsadex.internal.podcastmodule.model.PodcastInfo

sealed class PlayerState {
    object IDLE : PlayerState()
    class BUFFERING(val podcastInfo: PodcastInfo) : PlayerState()
    class READY(val podcastInfo: PodcastInfo) : PlayerState()
    class PLAYING(val podcastInfo: PodcastInfo) : PlayerState()
    class ENDED(val podcastInfo: PodcastInfo) : PlayerState()
}
