/*
 * Groups a podcast's id, image, title and duration in seconds with a title text style.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.ui.text.TextStyle

data class PodcastCardItem(
    val podcastId: String,
    val image: String,
    val title: String,
    val duration: Int,
    val titleStyle: TextStyle
)
