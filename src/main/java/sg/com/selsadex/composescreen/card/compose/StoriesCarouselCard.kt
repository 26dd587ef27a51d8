/*
 * Shows a story item as a Material 3 card with 8dp rounded corners. The card is sized from
 * fractions of the screen's width and height, and StoriesCarouselCardContent draws the body.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.platform.android.commonutil.screen.percentage

@Composable
fun StoriesCarouselCard(
    data: ContentData,
    modifier: Modifier = Modifier
) {
    // Width and height are both read from one configuration snapshot, so they match each other.
    val configuration = LocalConfiguration.current
    val widthDp = configuration.screenWidthDp.dp
    val heightDp = configuration.screenHeightDp.dp

    // Sizes the card with percentage(0.5f) of the screen width and percentage(0.3f) of the screen
    // height. These sizes are added after the caller's modifier.
    Card(modifier = modifier.width(widthDp.percentage(0.5f)).height(heightDp.percentage(0.3f)), shape = RoundedCornerShape(8.dp)) {
        // The content gets the full screen dimensions, not the card's smaller size.
        StoriesCarouselCardContent(data, heightDp, widthDp)
    }
}
