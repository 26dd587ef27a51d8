/*
 * Draws a tappable, fully rounded chip with centred text on a secondary background colour. The
 * size variant sets the minimum height, horizontal text padding and typography together. The
 * hierarchy variant sets the text colour from the theme. Adding an enum value means adding a
 * branch to each matching when. A phone preview renders the large primary variant.
 */
package sg.com.selsadex.app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

/**
 * A pill-shaped chip rendered with a secondary background and a fully-rounded (circle) shape.
 *
 * @param text        Label displayed inside the chip.
 * @param size        Visual size variant; drives minimum height, horizontal padding and typography.
 * @param hierarchy   Hierarchy variant that drives text color.
 * @param onClick     Invoked when the chip is tapped.
 * @param modifier    Optional [Modifier] applied to the root [Box].
 */
@Composable
fun AppControlChip(
    text: String,
    size: AppControlChip.Size,
    label: AppControlChip.Label,
    hierarchy: AppControlChip.Hierarchy,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SMALL gives a 19dp minimum height and LARGE gives 32dp; defaultMinSize still lets taller
    // text grow the chip past this.
    val minHeight = when (size) {
        AppControlChip.Size.SMALL -> 19.dp
        AppControlChip.Size.LARGE -> 32.dp
    }
    // This padding goes on the Text, not the Box, so the background reaches around it; a LARGE
    // chip adds 16dp on each side of the label.
    val horizontalPadding = when (size) {
        AppControlChip.Size.SMALL -> 8.dp
        AppControlChip.Size.LARGE -> 16.dp
    }
    val textStyle = when (size) {
        AppControlChip.Size.SMALL -> AppTheme.typography.label4
        AppControlChip.Size.LARGE -> AppTheme.typography.label2
    }
    val textColor = when (hierarchy) {
        AppControlChip.Hierarchy.PRIMARY -> AppTheme.colors.zaobao.textPrimary
        AppControlChip.Hierarchy.SECONDARY -> AppTheme.colors.zaobao.textSecondary
        AppControlChip.Hierarchy.BRAND -> AppTheme.colors.zaobao.textBrandPrimary
    }
    val chipShape = CircleShape

    // The background is drawn in the circle shape. With indication null, taps show no ripple, and
    // the interaction source is remembered so it survives recomposition.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = minHeight)
            .padding(0.dp)
            .background(
                color = colorResource(R.color.background_secondary),
                shape = chipShape
            )
            .clickable(
                onClick = onClick,
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ),
        contentAlignment = Alignment.Center
    ) {
        // The hierarchy colour is merged into a copy of the size's text style, so the shared
        // typography object stays unchanged.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .align(Alignment.Center),
            style = textStyle.copy(color = textColor)
        )
    }
}

/**
 * AppTheme must wrap the chip because its sizes and colours read AppTheme.typography and
 * AppTheme.colors.
 */
@PhonePreviews
@Composable
fun PreviewAppIndicatorBadgeLabel() {
    AppTheme {
        AppControlChip(
            text = "Label",
            size = AppControlChip.Size.LARGE,
            label = AppControlChip.Label.values().first(),
            hierarchy = AppControlChip.Hierarchy.PRIMARY,
            onClick = {}
        )
    }
}

/**
 * The options of [AppControlChip]: its height, what its label holds and its colours.
 */
object AppControlChip {
    enum class Size { SMALL, LARGE }

    enum class Label { TEXT_ONLY }

    enum class Hierarchy { PRIMARY, SECONDARY, BRAND }
}
