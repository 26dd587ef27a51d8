/*
 * Holds one card's content: text, byline, and any video, article, podcast or advertisement parts.
 * Equality and hashing are written by hand so the extras Bundle, which Bundle itself compares by
 * identity, is matched through areBundlesEqual and generateObjectsToHash.
 */
package sg.com.selsadex.composescreen.card.model

import android.os.Bundle
import java.util.Objects

data class ContentData(
    val title: String = "",
    val description: String = "",
    val section: String = "",
    val video: List<VideoData>? = null,
    val article: ArticleData? = null,
    val podcast: List<PodcastData>? = null,
    val advertisement: AdsData? = null,
    val bylineData: BylineData = BylineData(),
    override val extras: Bundle = Bundle()
) : CardData(extras) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null -> false
        other !is ContentData -> false
        title != other.title -> false
        description != other.description -> false
        section != other.section -> false
        video != other.video -> false
        article != other.article -> false
        podcast != other.podcast -> false
        advertisement != other.advertisement -> false
        bylineData != other.bylineData -> false
        // Runs last, only after all the cheaper field checks have passed.
        !areBundlesEqual(extras, other.extras) -> false
        else -> true
    }

    /**
     * Hashes extras through a helper, matching how equals compares them. A field added to one
     * override must be added to the other, so equal objects still hash equally.
     */
    override fun hashCode(): Int = Objects.hash(title, description, section, video, article, podcast, advertisement, bylineData, extras.generateObjectsToHash())
}
