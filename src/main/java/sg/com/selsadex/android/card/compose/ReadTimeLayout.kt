/*
 * Shows a card's read time as a separator dot followed by formatted text, or shows nothing when
 * the card has no read time.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.R
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun ReadTimeLayout(
    data: CardData,
    isAllCaps: Boolean = false,
    style: TextStyle
) {
    // An empty readTime yields null here, so neither the dot nor the text is drawn.
    getReadTime(data)?.let {
        // The raw readTime string is passed unchanged as the format argument.
        val text = stringResource(id = R.string.minReadFormat, it)
        SeparatorDotView(style)
        Text(text = if(isAllCaps) text.uppercase() else text, style = style)

    }
}

// Returns null when the card has no read time.
fun getReadTime(data: CardData): String? =
    if (data.readTime.isNotEmpty()) {
        data.readTime
    } else {
        null
    }
