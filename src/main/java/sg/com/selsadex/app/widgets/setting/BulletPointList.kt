/*
 * Renders text as a bulleted list, turning each non-blank line into its own Text with a bold
 * bullet and a hanging indent. The items are stacked in a full-width Column.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.utils.LocaleManager

@Composable
fun BulletPointList(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    bullet: String = "•",
    spacing: Dp = 4.dp,
) {
    // The hanging indent is 1.0 times the font size when Traditional Chinese is enabled and 1.1
    // times otherwise.
    val isZh = LocaleManager.isChineseTraditionalLanguageEnabled()
    val indentRatio = if (isZh) 1.0f else 1.1f
    // Blank lines are dropped, and a trailing newline is dropped with them, so empty input renders
    // an empty Column.
    val sentences = text.split("\n").filter { it.isNotBlank() }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        sentences.forEachIndexed { index, sentence ->
            val annotatedString = buildAnnotatedString {
                // The bullet keeps the style's colour, size and family but is forced bold, while
                // the sentence uses the paragraph style.
                withStyle(style = SpanStyle(
                    color = textStyle.color,
                    fontSize = textStyle.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = textStyle.fontFamily
                )) {
                    append(bullet)
                }
                append(sentence.trim())
            }

            // Wrapped lines start at fontSize times the ratio, for example 16.sp times 1.1 gives
            // 17.6.sp.
            val paragraphStyle = textStyle.copy(
                textIndent = TextIndent(
                    firstLine = 0.sp,
                    restLine = textStyle.fontSize * indentRatio
                )
            )

            // Only items before the last get bottom spacing, so with three lines, items 0 and 1
            // are padded.
            Text(
                text = annotatedString,
                modifier = Modifier.padding(bottom = if (index < sentences.lastIndex) spacing else 0.dp),
                style = paragraphStyle
            )
        }
    }
}
