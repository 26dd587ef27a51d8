/*
 * Draws text whose font size shrinks step by step until its layout fits within maxLines. The size
 * lives in remembered state seeded once from the style; each layout that overflows lowers it,
 * which recomposes Text and lays it out again, so the loop ends only once the line count is within
 * the limit.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AutoSizeTextByMaxLines(
    text: String,
    maxLines: Int,
    style: TextStyle,
    modifier: Modifier = Modifier
) {
    val fontSizeState = remember {
        mutableStateOf(style.fontSize)
    }
    var fontSize by fontSizeState
    val textStyle = style.copy(fontSize = fontSize)
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Visible,
        onTextLayout = remember(maxLines, fontSizeState) {
            { textLayoutResult: TextLayoutResult ->
                // Shrink the font until the text fits in maxLines
                if (textLayoutResult.lineCount > maxLines) {
                    // Each overflowing pass scales the size by 0.8, e.g. 20sp becomes 16sp, then
                    // 12.8sp.
                    fontSize = fontSize.times(0.8f)
                }
            }
        },
        style = textStyle
    )
}
