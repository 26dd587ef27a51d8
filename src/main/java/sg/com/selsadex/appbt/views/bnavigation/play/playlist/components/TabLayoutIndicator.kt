/*
 * Draws the white tab-row indicator as a short 20dp bar that slides beneath the selected tab.
 * TabLayoutIndicator hands the current TabPosition to customTabIndicatorOffset, which sizes the
 * bar and animates its horizontal offset whenever the position changes, and then layers padding,
 * rounded clipping, a 3dp height and white color on top.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun TabLayoutIndicator(currentTabPosition: TabPosition) {
    // The positioning modifier comes first in the chain, so the 5dp bottom padding and rounded
    // clip act on the already sized and offset 20dp bar.
    TabRowDefaults.Indicator(
        modifier = Modifier
            .customTabIndicatorOffset(currentTabPosition)
            .absolutePadding(0.dp, 0.dp, 0.dp, 5.dp)
            .clip(
                RoundedCornerShape(16.dp)
            ),
        height = 3.dp,
        color = Color.White
    )
}

/**
 * composed gives the modifier a composition context, which animateDpAsState needs to remember its
 * animation at each use site.
 */
fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition,

    ): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // For a tab with left 100dp and width 80dp, the target is 40 + 100 - 10 = 130dp, so the bar
    // spans 130 to 150dp, centered at 140dp.
    val currentTabWidth = currentTabPosition.width
    val indicatorOffset: Dp = currentTabPosition.left
    // Animates a 20dp wide indicator to the horizontal center of the current tab.
    val indicatorOffsetAnimated = animateDpAsState(
        ((currentTabWidth / 2) + indicatorOffset) - (20.dp / 2),
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // Filling the width and then wrapping to BottomStart pins the bar to the row's bottom-left
    // corner, so the offset counts from the same left edge as TabPosition.left.
    Modifier
        .fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffsetAnimated.value)
        .width(20.dp)
}
