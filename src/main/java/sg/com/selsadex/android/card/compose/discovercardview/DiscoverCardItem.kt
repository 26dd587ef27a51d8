/*
 * Immutable model for one discover card: image source, caption, caption style, and source object.
 */
package sg.com.selsadex.android.card.compose.discovercardview

import androidx.compose.ui.text.TextStyle

data class DiscoverCardItem<T>(
    val image: Any?,
    val text: String,
    val textStyle: TextStyle,
    val originalData: T,
)
