/*
 * Renders article standfirst text as start-aligned text inside a full-width card with a border and
 * rounded corners, drawn from theme colours and typography.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

/**
 * One radius builds the shared shape, so the clip, background and border outlines match.
 */
private val cornerRadius = 8.dp
private val contentPadding = 16.dp

/**
 * Shows the article's standfirst text in a rounded, bordered box.
 * Nothing is drawn when the text is blank.
 * @param text The standfirst text.
 * @param modifier An optional modifier for the composable.
 */
@Composable
fun ArticleStandFirst(text: String, modifier: Modifier = Modifier) {
    // Text made only of spaces or line breaks also counts as blank, so no empty card or bottom gap
    // is left.
    if (text.isNotBlank()) {
        val shape = RoundedCornerShape(cornerRadius)
        // The caller's modifier comes first, so it applies outside the 20.dp side and 16.dp bottom
        // margins; clipping after padding clips the card, not its margins.
        val bg = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 0.dp, bottom = 16.dp)
            .clip(shape)
        Box(
            modifier = bg
                .background(AppTheme.colors.zaobao.backgroundPrimary, shape)
                .border(1.dp, AppTheme.colors.zaobao.dividerPrimary, shape),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(contentPadding),
                color = AppTheme.colors.zaobao.textSecondary,
                style = AppTheme.typography.header4,
                textAlign = TextAlign.Start,
            )
        }
    }
}
