/*
 * Provides a modifier that tilts its element with an endlessly reversing linear rotation.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

// Rocks the element back and forth (about 0.05 rad each way) while shake is on.
fun Modifier.shakeAnimation(shake: Boolean): Modifier = composed {
    // The transition keeps running even when shake is false; both ends are then 0, so the rotation
    // stays flat.
    val infiniteTransition = rememberInfiniteTransition()
    // rotationZ is in degrees; each 200 ms linear sweep goes from one extreme to the other and
    // Reverse swings it back, so one full rock takes 400 ms.
    graphicsLayer(
        rotationZ = infiniteTransition.animateFloat(
            initialValue = if (shake) -2.8647888f else 0f,
            targetValue = if (shake) 2.8647888f else 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    200,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Reverse
            )
        ).value
    )
}
