/*
 * Shows a title as centred, full-width text with a fixed end gap, an ellipsis on overflow and a
 * fixed test tag that UI tests can find.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import sg.com.selsadex.app.theme.toolBarHorizontalGap

@Composable
fun SimpleTopBarTitle(
    modifier: Modifier,
    uppercase: Boolean?,
    title: String,
    textStyle: TextStyle
) {
    // Only an uppercase value of exactly true uppercases the title, so null and false both leave
    // it unchanged.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = toolBarHorizontalGap)
            .testTag("SIMPLE_TOP_BAR_TITLE"),
        text = title.let { text ->
            if (uppercase == true) text.uppercase() else text
        },
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        style = textStyle
    )
}
