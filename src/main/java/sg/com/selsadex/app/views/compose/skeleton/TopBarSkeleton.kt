/*
 * Draws a loading placeholder for a top bar: a full-width column on the primary background holds a
 * 48dp row of shimmering shapes (circle, stretching pill, circle), then a 1dp divider, so the
 * whole block is 49dp tall.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

@Composable
fun TopBarSkeleton(modifier: Modifier = Modifier) {
    Column(
    modifier = modifier
    .fillMaxWidth()
    .background(
    color = AppTheme.colors.zaobao.backgroundPrimary,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

    Row(
    modifier = Modifier
    .height(48.dp)
    .fillMaxWidth()
    .padding(horizontal = 20.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
    // The clip comes before shimmer, so whatever shimmer draws is cut to the circle.
    Box(
    modifier = Modifier
    .size(24.dp)
    .clip(CircleShape)
    .shimmer()
            )

    Spacer(modifier = Modifier.width(width = 8.dp))

    // Weight takes the width left after 40dp of padding and 72dp of fixed items; on a 360dp screen
    // that is 248dp. The 100dp radius is clamped to half of the 32dp height, which gives fully
    // rounded ends.
    Box(
    modifier = Modifier
    .weight(weight = 1f)
    .height(height = 32.dp)
    .clip(shape = RoundedCornerShape(size = 100.dp))
    .shimmer()


                )

    Spacer(modifier = Modifier.width(width = 16.dp))

    Box(
    modifier = Modifier
    .size(size = 24.dp)
    .clip(shape = CircleShape)
    .shimmer()
            )
        }

    // Sits under the row inside the column and spans its full width.
    HorizontalDivider(
    thickness = 1.dp,
    color = AppTheme.colors.zaobao.dividerPrimary,
        )
    }
}
