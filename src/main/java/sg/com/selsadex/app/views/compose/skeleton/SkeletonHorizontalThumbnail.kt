/*
 * Draws a loading placeholder made of a full-width bar above a horizontally scrolling row of
 * placeholder cards. The card width is worked out once from the window width and passed to every
 * card. Each card stacks an image block over text lines.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun SkeletonHorizontalThumbnail(
    modifier: Modifier = Modifier,
    count: Int = 3,
) {
    val isTablet = booleanResource(R.bool.isTablet)
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    val containerSize = windowInfo.containerSize
    // Converts the window container width from pixels to dp and drops the fraction. For example,
    // 1600 px at density 2.0 gives 800.
    var screenWidth = with(density) { containerSize.width.toDp() }.value.toInt()

    // On tablets, 56 dp is taken off and the rest is split three ways with integer division, so
    // 800 becomes 744 and then 248 dp per card. The 56 equals the spacer total for the default
    // count of 3 (20+4+4+4+4+20), so three cards plus margins fill the window. Phones always get
    // 261 dp, whatever the window width.
    val thumbnailWidth = if (isTablet) {
        screenWidth = screenWidth.minus(56)
        val thumbnailSize = screenWidth.div(3)
        thumbnailSize.dp
    } else {
        261.dp
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 8.dp),
            ) {
                SkeletonBar(height = 120.dp)
            }
            // The horizontal scroll lets the row grow wider than the window, for example with 261
            // dp phone cards or with more than three cards.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each card gets a leading and a trailing spacer, so neighbouring cards sit 8 dp
                // apart and the outer edges keep 20 dp. A count of 0 draws no cards or spacers.
                repeat(count) { index ->
                    // Leading margin: 20dp first item, 4dp for others
                    if (index == 0) Spacer(Modifier.width(20.dp)) else Spacer(Modifier.width(4.dp))
                    
                    SkeletonHorizontalThumbnailCard(thumbnailWidth)
                    
                    // Trailing margin: 20dp last item, 4dp for others
                    if (index == count - 1) Spacer(Modifier.width(20.dp)) else Spacer(Modifier.width(4.dp))
                }
            }
        }
    }
}

/**
 * The caller sets the width. The clip comes before the background, so the fill follows the 4 dp
 * rounded corners. The 1.5 aspect ratio makes the image height width/1.5, so a 248 dp card has an
 * image about 165 dp tall.
 */
@Composable
fun SkeletonHorizontalThumbnailCard(
    width: androidx.compose.ui.unit.Dp,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(width)
            .clip(RoundedCornerShape(4.dp))
            .background(AppTheme.colors.zaobao.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Thumbnail (1.5:1 aspect ratio)
        SkeletonImageBlock(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
        )

        // Content
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SkeletonTextLines()
        }
    }
}
