/*
 * Draws a category name as one line of tappable text followed by a tinted arrow icon, and draws
 * nothing when the name is empty. The caller supplies the modifier, text style, arrow tint and tap
 * callback; the preview shows the label full-width inside a column.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme

@Composable
fun BTCategoryLabel(
    modifier: Modifier,
    category: String,
    textStyle: TextStyle,
    arrowTint: Color,
    onCategoryClick: () -> Unit
) {
    // An empty category emits no Row, so the label takes up no space and the arrow never appears
    // on its own.
    if (category.isNotEmpty()) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tap offset that ClickableText passes to onClick is ignored, so a tap anywhere on
            // the text calls the callback. A long name is cut to one line ending in an ellipsis.
            ClickableText(
                text = AnnotatedString(category),
                style = textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                onClick = {
                    onCategoryClick()
                }
            )
            // The arrow is decorative (no content description) and not clickable; only taps on the
            // text call the callback.
            Icon(
                painter = painterResource(id = R.drawable.gambit_ic_bt_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = AppTheme.dimens.padding_tiny),
                tint = arrowTint,
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun DefaultPreview() {
    Column(
        verticalArrangement = Arrangement.Top, modifier = Modifier.fillMaxWidth()
    ) {
        // The trailing lambda is the empty onCategoryClick, and Color.Unspecified leaves the icon
        // untinted.
        BTCategoryLabel(
            modifier = Modifier.fillMaxWidth(),
            category = "Sample Category Text",
            textStyle = MaterialTheme.typography.caption,
            arrowTint = Color.Unspecified
        ){

        }
    }
}
