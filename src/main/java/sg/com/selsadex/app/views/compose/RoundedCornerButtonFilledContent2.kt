/*
 * Renders a button's inner row: a text label and, when iconRes is non-null, an image from that
 * resource placed after it with start padding. As a RowScope extension operator it must be called
 * inside a Row, which is what makes weight available to the label.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.app.R
import sg.com.selsadex.app.theme.conditional
import sg.com.selsadex.theme.AppTheme

// Button content: the label, followed by an optional trailing icon.
class RoundedCornerButtonFilledContent2(
    val modifier: Modifier,
    val iconRes: Int?,
    val text: String,
    val textStyle: TextStyle
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,
            modifier = modifier.conditional(iconRes != null) {
                // weight(1f) gives the label the row's free width, so the icon keeps its natural
                // size at the end.
                weight(1f)
            },
            style = textStyle
        )
        // With a null iconRes, the label is the row's only child.
        iconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = stringResource(id = R.string.content_desc_icon),
                modifier = Modifier.padding(start = AppTheme.dimens.padding_normal)
            )
        }
    }
}
