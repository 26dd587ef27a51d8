package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperThemeColors

/**
 * A composable that enables pull-down-to-refresh functionality.
 *
 * This composable detects vertical drag gestures and triggers a refresh action
 * when the user pulls down beyond a threshold. A visual indicator is shown during
 * the drag and while the refresh is in progress.
 *
 * @param modifier Modifier to be applied to the outer container.
 * @param isRefreshing A boolean that indicates whether a refresh is currently in progress.
 * @param isRefreshingEnabled A boolean that determines whether the pull-to-refresh gesture is enabled.
 * @param colors Colors used for the refresh indicator component.
 * @param onRefresh Callback triggered when a refresh is initiated.
 * @param content The main content to display inside the refresh container.
 */
@Composable
fun EPaperPullDownRefreshBox(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean = false,
    isRefreshingEnabled: Boolean = true,
    colors: EPaperPullDownRefreshBoxColors = EPaperPullDownRefreshBoxColors(),
    onRefresh: () -> Unit = {},
    content: @Composable () -> Unit
) {
    var isOnRefresh by remember { mutableStateOf(false) }
    var dragOffset by remember { mutableFloatStateOf(0f) }
    // The gesture below runs for the life of the box, so it calls the latest onRefresh through this.
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val animatedOffset by animateFloatAsState(
        targetValue = dragOffset,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 200f
        ),
        label = "PullToRefreshOffset"
    )

    EPaperTheme {
        Box(
            modifier = if (isRefreshingEnabled) {
                modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        detectVerticalDragGestures(
                            onVerticalDrag = { _, dragAmount ->
                                if (dragAmount > 0) {
                                    // Capped at 300 so the indicator cannot be pulled further; for
                                    // example, 250 plus a delta of 80 gives 300.
                                    dragOffset =
                                        (dragOffset + dragAmount).coerceAtMost(300f)
                                    // Only downward deltas reach here and the offset never shrinks
                                    // mid-drag, so once it passes 120 the refresh stays armed
                                    // until the drag ends or is cancelled.
                                    if (dragOffset > 120f) {
                                        isOnRefresh = true
                                    }
                                }
                            },
                            onDragEnd = {
                                if (isOnRefresh) {
                                    currentOnRefresh()
                                    println("EPaperPullDownRefreshBox: onRefresh invoked")
                                }
                                dragOffset = 0f
                                isOnRefresh = false
                            },
                            onDragCancel = {
                                dragOffset = 0f
                                isOnRefresh = false
                            }
                        )
                    }
            } else {
                // When disabled there is no gesture detection, and the indicator is not drawn, so
                // isRefreshing has no effect.
                modifier
                    .fillMaxSize()
            },
            contentAlignment = Alignment.Center
        ) {
            // Drawn before the indicator so the indicator sits on top of the content.
            content()

            if (isRefreshingEnabled) {
                val  backgroundColor = EPaperTheme.colors.indicatorBackgroundColor(colors)
                val  contentColor = EPaperTheme.colors.contentColor(colors)
                // The indicator spins as soon as the threshold is crossed, before release, and
                // keeps spinning after the reset while the caller reports isRefreshing.
                val refreshing = isRefreshing || isOnRefresh
                // The state is not attached to any pullRefresh modifier, so this empty callback is
                // not used; onDragEnd calls onRefresh instead.
                val pullToRefreshState = rememberPullRefreshState(
                    refreshing = refreshing,
                    onRefresh = {}
                )
                PullRefreshIndicator(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .graphicsLayer {
                            // Follows dragOffset through an under-damped spring, so resetting to 0
                            // makes the indicator bounce back.
                            translationY = animatedOffset
                        },
                    refreshing = refreshing,
                    state = pullToRefreshState,
                    contentColor = contentColor,
                    backgroundColor = backgroundColor
                )
            }
        }
    }
}

/**
 * Picks between the light and dark indicator background colours given in colors.
 */
fun EPaperThemeColors.indicatorBackgroundColor(colors: EPaperPullDownRefreshBoxColors): Color {
    return this.color(colors.indicatorBackgroundColorLight, colors.indicatorBackgroundColorDark).value
}

fun EPaperThemeColors.contentColor(colors: EPaperPullDownRefreshBoxColors): Color {
    return this.color(colors.contentColorLight, colors.contentColorDark).value
}
