/*
 * Builds a content lambda for an AnimatedContent scope that shows one string as single-line,
 * ellipsized text.
 */
package sg.com.selsadex.app.views.bnavigation.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

internal fun MarqueeTextContent(
    onKeywordChanged: (String) -> Unit,
    color: Color,
    style: TextStyle,
): @Composable AnimatedContentScope.(String) -> Unit {
    return {
        // Runs during composition, before the Text is drawn, so the caller hears of every shown
        // string, including recompositions of the same one.
        onKeywordChanged(it)
        Text(
            text = it,
            color = color,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
