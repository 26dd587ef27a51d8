package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.theme.AppTheme

/**
 * This is a vertical separator that is used to separate two items in a layout.
 *
 * @param color The color of the separator.
 */
@Composable
fun SeparatorDividerView(color: Color) =
    VerticalDivider(
        modifier = Modifier
            .height(14.dp)
            .width(0.5.dp),
        thickness = 0.5.dp,
        color = color
    )

/**
 * This is a dot separator that is used to separate two items in a layout.
 *
 * @param style The text style of the separator.
 */
@Composable
fun SeparatorDotView(style: TextStyle) =
    Text(
        text = stringResource(id = R.string.dot_separator),
        modifier = Modifier.padding(
            start = AppTheme.dimens.padding_tiny,
            end = AppTheme.dimens.padding_tiny
        ),
        textAlign = TextAlign.Center,
        style = style
    )
