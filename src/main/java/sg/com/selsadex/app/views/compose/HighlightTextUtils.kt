/*
 * Builds styled text in which every case-insensitive occurrence of each keyword is drawn bold in
 * the brand colour, and renders it as a Text. `createHighlightedText` first gathers a start/end
 * range for each match of each keyword, sorts them by start, merges ones that overlap or touch,
 * then walks the merged list, appending plain gaps and styled spans in order. It is composable
 * because it reads colours from `AppTheme`. `HighlightedText` only passes that result into a Text
 * with single-line defaults.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCRegular

/**
 * Utility function to create highlighted text with bold keywords
 */
@Composable
fun createHighlightedText(
    text: String,
    highlightKeywords: List<String>
): AnnotatedString {
    return buildAnnotatedString {
        if (highlightKeywords.isNotEmpty()) {
            // First, collect all keyword match ranges
            val keywordRanges = mutableListOf<Pair<Int, Int>>() // start, end

            highlightKeywords.forEach { keyword ->
                var startIndex = 0
                while (startIndex < text.length) {
                    // Matching ignores case, and each found range takes the keyword's own length
                    // as its width.
                    val matchIndex = text.indexOf(keyword, startIndex, ignoreCase = true)
                    if (matchIndex >= 0) {
                        keywordRanges.add(Pair(matchIndex, matchIndex + keyword.length))
                        // Advancing by one instead of the keyword length finds overlapping hits:
                        // "aaa" with keyword "aa" yields (0,2) and (1,3).
                        startIndex = matchIndex + 1
                    } else {
                        break
                    }
                }
            }

            // Sort by start index for proper processing order
            keywordRanges.sortBy(Pair<Int, Int>::first)

            // Merge overlapping ranges
            val mergedRanges = mutableListOf<Pair<Int, Int>>()
            // Merging also joins ranges that only touch: for "abcabc" with keywords "bc" and "ca",
            // sorted ranges (1,3),(2,4),(4,6) become (1,4) and then (1,6), so the output is "a"
            // followed by bold "bcabc".
            keywordRanges.forEach { range ->
                if (mergedRanges.isEmpty() || mergedRanges.last().second < range.first) {
                    // No overlap, add new range
                    mergedRanges.add(range)
                } else {
                    // Overlap detected, merge ranges
                    val lastRange = mergedRanges.last()
                    val mergedRange = Pair(
                        lastRange.first,
                        maxOf(lastRange.second, range.second)
                    )
                    // Replaces the last merged range in place, so later ranges are compared
                    // against the widened end.
                    mergedRanges[mergedRanges.size - 1] = mergedRange
                }
            }

            // Build the annotated string
            var currentIndex = 0
            mergedRanges.forEach { range ->
                // Append text before the highlighted section
                if (currentIndex < range.first) {
                    // Adds the unstyled gap between the previous span's end and this one's start.
                    append(text.substring(currentIndex, range.first))
                }

                // Append highlighted text
                withStyle(
                    style = SpanStyle(
                        color = AppTheme.colors.zaobao.textBrandPrimary,
                        fontWeight = FontWeight.Bold,
                        fontFamily = notoSansSCRegular
                    )
                ) {
                    append(text.substring(range.first, range.second))
                }

                // Ends are exclusive, so the next gap starts right at this span's end.
                currentIndex = range.second
            }

            // Append remaining text
            if (currentIndex < text.length) {
                // Adds whatever follows the last highlighted span.
                append(text.substring(currentIndex))
            }
        } else {
            // With no keywords the text is appended as one unstyled run.
            append(text)
        }
    }
}

/**
 * Reusable HighlightedText composable that supports keyword highlighting
 */
@Composable
fun HighlightedText(
    text: String,
    highlightKeywords: List<String>,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body2,
    minLines: Int = 1,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    val highlightedText = createHighlightedText(text, highlightKeywords)

    // Compose requires `minLines` to be no greater than `maxLines`. With `softWrap` off, long text
    // stays on one line and is cut with the given overflow.
    Text(
        modifier = modifier,
        text = highlightedText,
        style = style,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        softWrap = false,
    )
}
