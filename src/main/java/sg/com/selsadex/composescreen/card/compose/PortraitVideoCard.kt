/*
 * Sizes a rounded card from the screen's width and height and hands the screen dimensions, a
 * bookmark state and the data to the portrait video content that draws inside it.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import ranked.card.compose.PortraitVideoCardContent
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.platform.android.commonutil.screen.percentage

@Composable
fun PortraitVideoCard(
    data: ContentData,
    modifier: Modifier = Modifier
) {


    // Bookmark state starts false and is not seeded from the data; the mutable state object itself
    // goes to the content so it can read and change it.
    val bookmarkStatus = remember { mutableStateOf(false) }

    val configuration = LocalConfiguration.current

    val screenWidth = configuration.screenWidthDp.dp

    val screenHeight = configuration.screenHeightDp.dp

    val shape = RoundedCornerShape(8.dp)
    // Width and height each come from the percentage helper on the screen width and height, with
    // 8dp rounded corners.
    Card(
        modifier
            .width(screenWidth.percentage(0.5f))
            .height(screenHeight.percentage(0.3f)),
        shape,
        content = {
            PortraitVideoCardContent(
                screenHeight,
                screenWidth,
                bookmarkStatus,
                data,
            )
        }
    )
}
