package sg.com.selsadex.app.views.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun resetHeaderOffset(
    headerOffset: Animatable<Float, AnimationVector1D>
) {
    // Returns the header offset to rest over 300 ms and suspends until done.
    headerOffset.animateTo(
        targetValue = 0f,
        animationSpec = tween(300)
    )
}
