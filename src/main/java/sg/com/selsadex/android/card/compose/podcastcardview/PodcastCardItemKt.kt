/*
 * Builds a PodcastCardItem from a card's podcastData fields plus the caller's title style; JvmName
 * sets the class name Java callers see.
 */
@file:JvmName("PodcastCardItemKt")

package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.platformdata.models.cards.CardData

fun CardData.toPodcastCardItem(titleStyle: TextStyle): PodcastCardItem {
    return PodcastCardItem(
        podcastId = podcastData.podcastId,
        image = podcastData.posterImage,
        title = podcastData.title,
        duration = podcastData.durationSeconds,
        titleStyle = titleStyle
    )
}
