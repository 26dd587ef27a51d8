/*
 * Maps a CardData into the DiscoverCardItem that DiscoverCardView renders, keeping the CardData
 * itself as originalData.
 */
@file:JvmName("DiscoverCardItemKt")

package sg.com.selsadex.android.card.compose.discovercardview

import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.platformdata.models.cards.CardData

fun CardData.toDiscoverCardItem(
    textStyle: TextStyle,
): DiscoverCardItem<CardData> {
    // Falls back to an empty string when imageUrls is empty or its first entry yields no
    // mobPortrait, so the item always gets a non-null image value.
    val firstImage = imageUrls.firstOrNull()?.mobPortrait ?: ""
    return DiscoverCardItem(
        image = firstImage,
        text = title,
        textStyle = textStyle,
        originalData = this,
    )
}
