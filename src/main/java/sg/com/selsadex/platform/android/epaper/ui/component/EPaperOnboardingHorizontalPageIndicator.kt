/*
 * Draws a centered row of small circular dots, one for each page of the given pager, filling the
 * dot of the pager's current page with the active color and every other dot with the inactive
 * color. The row reads pageCount and currentPage straight from the PagerState, so it redraws as
 * the pager moves and needs no state of its own. A preview shows it with three pages.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews

@Composable
fun EPaperOnboardingHorizontalPageIndicator(
    activeIndicatorColor: Color,
    inactiveIndicatorColor: Color,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // Center arrangement keeps the dots grouped in the middle when the modifier makes the row
    // wider than the dots.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        // A pageCount of zero draws nothing; with 3 pages and currentPage 1 the dots read
        // inactive, active, inactive. Padding comes before clip, so the 6dp gap stays outside the
        // circle and each 5dp dot takes 17dp of width.
        repeat(pagerState.pageCount) { index ->

            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .clip(CircleShape)
                    .background(if (pagerState.currentPage == index) activeIndicatorColor else inactiveIndicatorColor)
                    .size(5.dp)
            )
        }
    }
}

@MainDevicesPreviews
@Composable
fun EPaperOnboardingHorizontalPageIndicatorPreview() {
    // The preview's pager starts on page 0, so only the first dot shows red.
    EPaperOnboardingHorizontalPageIndicator(
        activeIndicatorColor = Color.Red,
        inactiveIndicatorColor = Color.Gray,
        pagerState = rememberPagerState(pageCount = { 3 }),
    )
}
