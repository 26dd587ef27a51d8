/*
 * Renders a loading placeholder for a horizontal carousel: two image blocks in a left-aligned row
 * and a divider pinned to the bottom centre. The card width is derived from the window width in
 * dp. The row is allowed to grow wider than its parent, and the Box clips it, so the second card
 * shows only partly.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

/**
 * This is the row's leading inset, and it is also subtracted from the card width.
 */
private val screenPadding = 20.dp
private val cardSpacing = 32.dp
private val imageSpacing = 8.dp

@Composable
fun SkeletonCarouselCard(modifier: Modifier = Modifier) {
    // Card width derived from the window width (3:2 aspect ratio)
    val screenWidthPx = LocalWindowInfo.current.containerSize.width
    // containerSize is in pixels, so it is converted with the current density before being
    // combined with the dp constants.
    val screenWidthDp = with(LocalDensity.current) { screenWidthPx.toDp() }
    // For example, a 360 dp window gives a card 308 dp wide; the row then needs 20 + 308 + 8 + 308
    // = 644 dp, so only 24 dp of the second card is visible.
    val cardWidth = (screenWidthDp - screenPadding - cardSpacing)

    // clipToBounds cuts off the part of the row that extends past the Box's right edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .clipToBounds()
    ) {
        // Left-aligned row with 2 cards
        Row(
            modifier = Modifier
                .wrapContentWidth(Alignment.Start, unbounded = true)
                .padding(start = screenPadding, top = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An aspect ratio of 1.5 makes the height equal to width / 1.5, so a 308 dp card is
            // about 205 dp tall.
            SkeletonImageBlock(modifier = Modifier.width(cardWidth).aspectRatio(1.5f))
            Spacer(Modifier.width(imageSpacing))
            SkeletonImageBlock(modifier = Modifier.width(cardWidth).aspectRatio(1.5f))
        }

        // Divider at the bottom center
        SkeletonDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp)
        )
    }
}
