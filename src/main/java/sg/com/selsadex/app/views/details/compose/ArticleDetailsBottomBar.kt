/*
 * Draws the bottom bar of the article details screen, with a home button at the start and a share
 * button at the end, placed above the system navigation bar. The caller supplies both click
 * handlers and the share-enabled flag. The bar holds no state of its own beyond the remembered
 * interaction sources, so share is enabled or disabled only by recomposing with a new
 * isShareEnabled value.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun ArticleDetailsBottomBar(
    isShareEnabled: Boolean,
    onHomeClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Colours come from the theme's zaobao palette on each composition, so the divider, icons and
    // disabled tint follow theme changes together.
    val backgroundPrimary = AppTheme.colors.zaobao.backgroundPrimary
    val dividerSecondary = AppTheme.colors.zaobao.dividerSecondary
    val iconSecondaryDefault = AppTheme.colors.zaobao.iconSecondaryDefault
    val controlPrimaryDisabled = AppTheme.colors.zaobao.controlPrimaryDisabled

    // Because navigationBarsPadding comes before height and background, the bar's total height is
    // 54dp plus the navigation inset, and backgroundPrimary fills only the 54dp area above that
    // inset.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .height(54.dp)
            .background(backgroundPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the Row, so the Row paints over it; pinned to the top, it forms a 1dp rule
        // between the bar and the content above.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.TopCenter),
            thickness = 1.dp,
            color = dividerSecondary
        )

        // With two children, SpaceBetween pushes home to the start edge and share to the end edge,
        // each inset 20dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remembered so the same source survives recomposition; with indication set to null,
            // taps show no ripple.
            val interactionSourceHome = remember { MutableInteractionSource() }
            // Give the icon enough touch area
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clickable(
                        indication = null,
                        interactionSource = interactionSourceHome,
                        onClick = onHomeClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_detail_home),
                    contentDescription = "home",
                    modifier = Modifier.size(20.dp),
                    tint = iconSecondaryDefault
                )
            }

            // When isShareEnabled is false, the clickable is disabled, so onShareClick is never
            // called.
            val interactionSourceShare = remember { MutableInteractionSource() }
            // Give the icon enough touch area
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clickable(
                        interactionSource = interactionSourceShare,
                        indication = null,
                        enabled = isShareEnabled,
                        onClick = onShareClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The tint switches to controlPrimaryDisabled whenever the clickable above is
                // disabled, keeping the look and the behaviour in step.
                Icon(
                    painter = painterResource(R.drawable.ic_article_details_share),
                    contentDescription = "share",
                    modifier = Modifier.size(20.dp),
                    tint = if (!isShareEnabled) controlPrimaryDisabled else iconSecondaryDefault
                )
            }
        }
    }
}
