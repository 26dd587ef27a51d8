/*
 * Shows a button label as one centred line in the given style, cutting overflowing text with an
 * ellipsis. It is a RowScope extension, so it can be called inside row content such as a button's.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

internal class OutlinedButtonLabel(
    private val text: String,
    private val textStyle: TextStyle
) {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
