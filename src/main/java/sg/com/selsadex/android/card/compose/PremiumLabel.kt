/*
 * Draws a small "premium" badge: when visible is true, a row holding a round colored dot followed
 * by the uppercased premium string in the caller's text style. When visible is false it emits
 * nothing, so it takes up no space in the parent layout.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun PremiumLabel(
    visible: Boolean,
    style: TextStyle
) {
    // The whole row, dot included, is skipped when hidden rather than being drawn empty.
    if (visible) {
        Row(verticalAlignment = Alignment.CenterVertically){
            // The size is applied before the clip, so the dot is an 8dp circle with no text
            // inside.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.card.gambitPremiumIconColor)
            )
            // The end padding keeps a gap between the label and whatever the parent places after
            // it.
            Text(
                text = stringResource(R.string.premium).uppercase(),
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.padding_tiny,
                        end = AppTheme.dimens.padding_normal
                    ),
                style = style
            )
        }
    }
}
