/*
 * Builds the loading placeholders: shimmering bars, a themed divider, an image block with an
 * optional centred logo, and a column of bars. SkeletonTextLines turns each SkeletonLineWidth into
 * a SkeletonBar. The bars and the image block apply shimmer after clipping to ShimmerShape, so
 * whatever it draws stays inside that shape.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/** Two full-width lines followed by a short fixed-width line. */
val DefaultLineWidths: List<SkeletonLineWidth> = listOf(
    SkeletonLineWidth.Fraction(1f),
    SkeletonLineWidth.Fraction(1f),
    SkeletonLineWidth.Fixed(120.dp)
)

/** Solid bar used across all skeleton variants. */
@Composable
fun SkeletonBar(
    modifier: Modifier = Modifier,
    fraction: Float = 1f,
    width: Dp? = null,
    height: Dp = 20.dp
) {
    // A non-null width overrides fraction, so width = 120.dp gives a 120 dp bar whatever fraction
    // is. The caller's modifier comes first in the chain.
    Spacer(
        modifier = modifier
            .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth(fraction))
            .height(height)
            .clip(ShimmerShape)
            .shimmer()
    )
}

@Composable
fun SkeletonDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier,
        thickness = 1.dp,
        color = AppTheme.colors.zaobao.dividerPrimary
    )
}

@Composable
fun SkeletonImageBlock(
    modifier: Modifier = Modifier,
    showLogo: Boolean = true
) {
    // The Box gets its size from the caller's modifier or from the logo. With showLogo false and
    // no size given, it has no content and measures to zero.
    Box(
        modifier = modifier.clip(ShimmerShape).shimmer(),
        contentAlignment = Alignment.TopStart
    ) {
        // Brand logo centred over the shimmering block
        if (showLogo) {
            // The logo spans half the block's width, and FillWidth scales its height to keep the
            // aspect ratio. A null contentDescription marks it as decorative.
            Image(
                painter = painterResource(R.drawable.skeletal_logo),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.5f),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

@Composable
fun SkeletonTextLines(
    modifier: Modifier = Modifier,
    lines: List<SkeletonLineWidth> = DefaultLineWidths,
    barHeight: Dp = 20.dp,
    spacing: Dp = 8.dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Fraction line takes that share of the column width, while a Fixed line uses an
        // absolute width.
        lines.forEachIndexed { index, widthSpec ->
            when (widthSpec) {
                is SkeletonLineWidth.Fraction -> SkeletonBar(fraction = widthSpec.value, height = barHeight)
                is SkeletonLineWidth.Fixed -> SkeletonBar(width = widthSpec.dp, height = barHeight)
            }
            // Gaps go only between bars, so n lines get n−1 spacers. The defaults give three 20 dp
            // bars with two 8 dp gaps, 76 dp in total. An empty list draws nothing.
            if (index < lines.lastIndex) {
                Spacer(Modifier.height(spacing))
            }
        }
    }
}
