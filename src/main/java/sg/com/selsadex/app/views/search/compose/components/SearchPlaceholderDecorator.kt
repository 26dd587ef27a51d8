/*
 * Decorates a text field by drawing a single-line, ellipsized placeholder in the theme's input
 * label colour while the query is empty, then drawing the field itself.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import sg.com.selsadex.theme.AppTheme

sealed class SearchPlaceholderDecorator(
    private val placeholder: String,
    private val queryState: MutableState<TextFieldValue>
) {
    @Composable
    fun Decorate(innerTextField: @Composable () -> Unit) {
        // Placeholder is shown only while the query is empty
        if (queryState.value.text.isEmpty() && placeholder.isNotEmpty()) {
            // An empty placeholder string also skips this Text.
            Text(
                text = placeholder,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.zaobao.inputTextLabel,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // This runs on every path, after the placeholder, so the editable field is drawn whether
        // or not the placeholder shows.
        innerTextField()
    }
}
