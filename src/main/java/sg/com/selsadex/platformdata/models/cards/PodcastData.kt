/*
 * Holds one podcast episode's display and playback fields, each mutable with an empty, zero or
 * false default. Equality is reduced to podcastId alone, so lists, sets and maps treat two
 * instances as the same item even when flags such as isPlaying, isQueued or position differ.
 */
package sg.com.selsadex.platformdata.models.cards

data class PodcastData(
    var podcastId: String = "",
    var header: String = "",
    var title: String = "",
    var description: String = "",
    var posterImage: String = "",
    var url: String = "",
    var filePath: String = "",
    var shareUrl: String = "",
    var durationSeconds: Int = 0,
    var episode: String = "",
    var publicationTime: String = "",
    var publicationDate: String = "",
    var updatedTime: String = "",
    var isQueued: Boolean = false,
    var isDownloaded: Boolean = false,
    var isRecentPlay: Boolean = false,
    var isPlaying:Boolean=false,
    var podcastType: String = "",
    var ttsContent: String = "",
    var isFirst:Boolean = false,
    var isLast:Boolean=false,
    var position:Int = 0,
    var isExpand:Boolean=false,
    var programName:String="",
) {
    // Two items are the same podcast when their ids match.
    override fun equals(other: Any?): Boolean {
        return if (other is PodcastData) {
            podcastId == other.podcastId
        } else {
            false
        }
    }

    /**
     * Hashes only podcastId, matching equals, so changing any other field of an item held in a
     * HashSet or HashMap key keeps it findable.
     */
    override fun hashCode(): Int = podcastId.hashCode()
}
