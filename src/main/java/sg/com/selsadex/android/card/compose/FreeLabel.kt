/*
 * Shows an uppercase localized label after a small colored dot, styled from the card colors of
 * AppTheme. When visible is false nothing is composed, so the label takes no space at all.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun FreeLabel(visible: Boolean, style: TextStyle) {
    if (visible) {
        AppTheme {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The dot is a fixed 16 dp square; with top alignment, its top edge lines up with
                // the top of the text.
                Box(
                    Modifier
                        .size(16.dp)
                        .background(AppTheme.colors.card.freeDotColor)
                )
                // The caller's style is copied so its other attributes carry over, while the color
                // and the 12 sp size always replace the caller's.
                Text(
                    text = stringResource(id = R.string.bh_free).uppercase(),
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.padding_tiny,
                        end = AppTheme.dimens.padding_normal
                    ),
                    style = style.copy(
                        color = AppTheme.colors.card.premiumLabelText,
                        fontSize = 12.sp
                    )
                )
            }
        }
    }
}
