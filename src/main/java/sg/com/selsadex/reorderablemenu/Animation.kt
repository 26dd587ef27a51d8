/*
 * Rocks a composable back and forth by animating its Z rotation between two fixed angles in
 * degrees, forever.
 */
package sg.com.selsadex.reorderablemenu

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * composed gives each modified element its own remembered transition. With animate false both ends
 * are 0, so rotation stays at 0 even though the transition keeps running.
 */
fun Modifier.shakeAnimation(animate: Boolean = true): Modifier = composed{
    val transition = rememberInfiniteTransition()
    // Each 200 ms linear sweep is followed by a reversed sweep, so one full left-right-left cycle
    // takes 400 ms.
    val timeRaw: Float by transition.animateFloat(
        initialValue = if (animate) -2.8647888f else 0f,
        targetValue = if (animate) 2.8647888f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 200, delayMillis = 0, easing = LinearEasing,
            ), repeatMode = RepeatMode.Reverse
        )
    )

    graphicsLayer(rotationZ = timeRaw)
}
