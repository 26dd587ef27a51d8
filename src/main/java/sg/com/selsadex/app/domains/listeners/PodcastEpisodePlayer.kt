/*
 * Receives a CardItem for the implementer to play as a podcast episode.
 */
package sg.com.selsadex.app.domains.listeners

import sg.com.selsadex.platformdata.models.network.CardItem

interface PodcastEpisodePlayer {
    fun playPodcastEpisode(cardItem: CardItem)
}
