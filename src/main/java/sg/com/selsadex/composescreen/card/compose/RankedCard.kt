/*
 * Shows a ranked content item as a Material 3 card with 8dp rounded corners. The body is drawn by
 * RankedCardContent, which gets the screen width, a remembered boolean state and the data.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import sg.com.selsadex.composescreen.card.model.ContentData

@Composable
fun RankedCard(
    data: ContentData,
    modifier: Modifier = Modifier
) {
    // Held with remember, so it starts false and keeps its value across recompositions. The same
    // state object goes to RankedCardContent, which can read or change it.
    val isPining = remember { mutableStateOf(false) }
    // This is the full screen width from the current configuration, not the card's measured width.
    val widthDp = LocalConfiguration.current.screenWidthDp.dp

    Card(modifier = modifier, shape = RoundedCornerShape(8.dp)) {
        RankedCardContent(widthDp, isPining, data)
    }
}
