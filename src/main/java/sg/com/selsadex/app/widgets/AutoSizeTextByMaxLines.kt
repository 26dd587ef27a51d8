/*
 * Renders text that shrinks its own font until it fits maxLines. Each layout that reports too many
 * lines cuts the remembered font size by ten percent, which triggers another layout.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.isSpecified

@Composable
fun AutoSizeTextByMaxLines(
	text: String,
	maxLines: Int,
	style: TextStyle,
	modifier: Modifier = Modifier
) {
	val fontSize = remember { mutableStateOf(style.fontSize) }
	val resizableStyle = style.copy(fontSize = fontSize.value)

	// Shrinks the font while the laid out text needs more than maxLines lines
	val onTextLayout: (TextLayoutResult) -> Unit = remember(maxLines) {
		{ result ->
			if (result.lineCount > maxLines && fontSize.value.isSpecified) {
				// Example: 20sp at three lines with maxLines 2 becomes 18sp, then 16.2sp, until it
				// fits. The size is never raised again, even when the text changes.
				fontSize.value = fontSize.value * 0.9f
			}
		}
	}

	Text(
		text = text,
		modifier = modifier,
		overflow = TextOverflow.Visible,
		onTextLayout = onTextLayout,
		style = resizableStyle
	)
}
