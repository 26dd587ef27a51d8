/*
 * Shows rich text whose alignment is picked from how many lines its last layout produced, plus two
 * light/dark phone previews. On the first composition, the remembered line count is 0, so the
 * alignment function is called with 0. Once layout reports the real count, the state write
 * triggers a recomposition with the matching alignment. In inspection mode, the count is ignored
 * and a fixed alignment is used.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.iaplinker.ui.theme.IAPLinkerTheme

/**
 * A wrapper around [Text] that adapts text alignment based on the laid out line count.
 *
 * - By default, text with fewer than 3 lines is aligned to CENTER.
 * - By default, text with 3 or more lines is aligned to START.
 *
 * Alignment can be customized via [textAlignFunction].
 * In inspection mode (previews) [previewTextAlign] is used instead.
 */
@Composable
fun AdaptiveAlignedText(
    text: AnnotatedString,
    style: TextStyle,
    maxLines: Int,
    overflow: TextOverflow,
    modifier: Modifier = Modifier,
    textAlignFunction: (Int) -> TextAlign = { if (it >= 3) TextAlign.Start else TextAlign.Center },
    previewTextAlign: TextAlign = TextAlign.Start,
) {
    // Starts at 0, so the first frame is aligned as if there were no lines (Center with the
    // default function). Writing an equal value later does not invalidate, so a stable count
    // causes no further recompositions.
    var lineCount by remember { mutableIntStateOf(0) }

    // Example with the default function: a layout of 4 lines gives Start, while 1 or 2 lines gives
    // Center.
    val textAlign =
        if (LocalInspectionMode.current) {
            // Under inspection, the fixed alignment replaces the line-count rule, so previews show
            // this value rather than the runtime choice.
            previewTextAlign
        } else {
            // The count passed in comes from the previous layout, and layout respects maxLines.
            // With maxLines = 3, a longer truncated text therefore reports 3, which the default
            // function still maps to Start.
            textAlignFunction(lineCount)
        }

    // The line count is only known after layout; updating it recomposes with the matching alignment
    Text(
        modifier = modifier,
        text = text,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = { lineCount = it.lineCount },
        style = style,
    )
}

/**
 * Short-text preview: the full-width modifier and faint yellow background make the text bounds
 * visible against the alignment.
 */
@PreviewLightDark
@Preview(showSystemUi = true, device = "spec:width=411dp,height=891dp", name = "Phone")
@Composable
fun AdaptiveAlignedTextLessThan3LinesPreview(modifier: Modifier = Modifier) {
    IAPLinkerTheme {
        Surface(modifier = modifier) {
            // No previewTextAlign is passed, so this preview renders with Start even though a
            // short text would be centered at runtime.
            AdaptiveAlignedText(
                text =
                    buildAnnotatedString {
                        append("This")
                        append(" ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("is") }
                        append(" just a test text.")
                    },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Color.Yellow.copy(alpha = 0.1f)),
                style = LocalTextStyle.current,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}

/**
 * Long-text preview: four copies of the same sentence, with a bold word in each, are meant to wrap
 * past the three-line limit.
 */
@PreviewLightDark
@Preview(showSystemUi = true, device = "spec:width=411dp,height=891dp", name = "Phone")
@Composable
fun AdaptiveAlignedTextMoreThan3LinesPreview(modifier: Modifier = Modifier) {
    IAPLinkerTheme {
        Surface(modifier = modifier) {
            // With maxLines = 3 and Ellipsis, the text is cut off at the third line, and at
            // runtime the reported count of 3 selects Start.
            AdaptiveAlignedText(
                text =
                    buildAnnotatedString {
                        append("This")
                        append(" ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("is") }
                        append(" just a test text.")
                        append(" ")
                        append("This")
                        append(" ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("is") }
                        append(" just a test text.")
                        append(" ")
                        append("This")
                        append(" ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("is") }
                        append(" just a test text.")
                        append(" ")
                        append("This")
                        append(" ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("is") }
                        append(" just a test text.")
                    },
                modifier =
                    Modifier
                        .width(450.dp)
                        .background(Color.Yellow.copy(alpha = 0.1f)),
                style = LocalTextStyle.current,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}
