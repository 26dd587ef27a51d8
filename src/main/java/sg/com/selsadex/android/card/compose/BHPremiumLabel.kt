/*
 * Shows an uppercase premium label after a small square dot in a row, wrapped in AppTheme. When
 * visible is false it emits nothing. The caller's text style is kept except for color and font
 * size, which come from the theme's card colors and dimens.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme

@Composable
fun BHPremiumLabel(
    visible: Boolean,
    style: TextStyle
) {
    // When false, nothing is composed, so the label takes up no space in the parent.
    if (visible) {
        AppTheme {
            Row(horizontalArrangement = Arrangement.Start) {
                // One size value sets both width and height, and background with no shape is
                // rectangular, so the dot is a square.
                Box(
                    modifier = Modifier.size(AppTheme.dimens.gambit_bh_dot)
                        .background(color = AppTheme.colors.card.premiumDotColor)
                )
                Text(
                    text = stringResource(R.string.bh_premium).uppercase(),
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.padding_tiny,
                        top = 0.dp,
                        end = AppTheme.dimens.padding_normal,
                        bottom = 0.dp
                    ),
                    style = style.copy(
                        color = AppTheme.colors.card.premiumLabelText,
                        fontSize = AppTheme.dimens.gambit_premium_text
                    )
                )
            }
        }
    }
}
