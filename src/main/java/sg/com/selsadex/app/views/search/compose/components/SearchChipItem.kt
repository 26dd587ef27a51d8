/*
 * Draws a single-line, pill-shaped text chip on the theme's secondary background that calls
 * onClick when tapped, cutting long text with an ellipsis.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import sg.com.selsadex.theme.AppTheme

@Composable
fun SearchChipItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background and clickable come before padding, so the padding sits inside the pill and the
    // whole padded area is tappable; the 100.dp radius is clamped to half the chip's height,
    // giving fully round ends.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = AppTheme.colors.zaobao.backgroundSecondary,
                shape = RoundedCornerShape(100.dp)
            )
            .clickable(
                onClick = { onClick() }
            )
            .padding(start = 16.dp, top = 4.5.dp, end = 16.dp, bottom = 6.5.dp),
        style = AppTheme.typography.label2,
        color = AppTheme.colors.zaobao.textPrimary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
