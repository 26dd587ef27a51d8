package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import sg.com.selsadex.platform.android.uikit.ui.graphics.shimmerBrush

/**
 * The shimmering placeholder shown in a cover's place until its image has loaded.
 */
@Composable
fun EPaperCoverShimmerSkeleton(
    modifier: Modifier = Modifier,
    brush: Brush = shimmerBrush(),
) {
    Box(modifier = modifier.background(brush))
}
