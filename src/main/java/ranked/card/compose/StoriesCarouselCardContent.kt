/*
 * Builds a carousel story card body: a full-width thumbnail with a height taken from screenHeight,
 * then the title in a column with a width taken from screenWidth. Content is a ColumnScope
 * extension, so both pieces stack vertically inside the caller's Column.
 */
package ranked.card.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.composescreen.card.thumbnailImg
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.composescreen.component.DefaultComponentsImpl
import sg.com.selsadex.platform.android.commonutil.screen.percentage

class StoriesCarouselCardContent(
    val content: ContentData,
    val screenHeight: Dp,
    val screenWidth: Dp
) {
    @Composable
    fun ColumnScope.Content() {
        // The dark gray background is drawn behind the image across the fixed-height slot, which
        // keeps its size whatever image loads.
        DefaultComponentsImpl.CustomImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(percentage(screenDimens = screenHeight, percentage = 0.25f)) // 1/4 of screen height
                .background(Color.DarkGray),
            imgUrl = content.thumbnailImg
        )

        // Width comes from percentage with 0.5f of screenWidth; the title has no line limit, so
        // long titles wrap onto more lines in this narrow column.
        Column(
            modifier = Modifier
                .width(
                    percentage(
                        screenDimens = screenWidth,
                        percentage = 0.5f
                    )
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = content.title,
            )
        }
    }
}
