/*
 * Contract for starting playback of a podcast episode described by a CardItem.
 */
package sg.com.selsadex.appbt.domains.listeners

import sg.com.selsadex.platformdata.models.network.CardItem

interface PodcastEpisodePlayer {
    fun playPodcastEpisode(cardItem: CardItem)
}
