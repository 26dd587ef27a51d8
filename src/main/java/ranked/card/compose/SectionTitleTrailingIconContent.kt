/*
 * Draws the ic_arrow_right vector resource at the end of its own Row, as a RowScope extension
 * inside a singleton object, so it can only be called from within a caller's Row.
 */
package ranked.card.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import sg.com.selsadex.composescreen.R

object SectionTitleTrailingIconContent {
    @Composable
    fun RowScope.SectionTitleTrailingIconContent() {
        // End arrangement moves the arrow only when this Row is given more width than the image
        // needs.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier,
            )
        }
    }
}
