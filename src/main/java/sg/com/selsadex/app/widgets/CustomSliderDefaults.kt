/*
 * Default visuals for a custom slider: a round thumb that springs larger while pressed, and a
 * track canvas that hands its drawing to SliderTrackDrawer. The thumb learns of presses through
 * the ListenOnPressed extension. That extension collects the source's interactions into a state
 * list and reports pressed while the list is non-empty.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

const val DEFAULT_OFFSET = 0
val DEFAULT_THUMB_SIZE = DpSize(20.dp, 20.dp)

@Composable
fun DefaultThumb(
    modifier: Modifier = Modifier,
    size: Float,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    color: Color,
    secondaryColor: Color = Color.Blue,
    scale: Float = 1.3f,
    animationSpec: AnimationSpec<Float> = SpringSpec(
        dampingRatio = 0.3f
    )
) {
    // The flag only changes while ListenOnPressed is active, so with scale at or below 1 it stays
    // false and the thumb never grows.
    val isPressed = remember { mutableStateOf(false) }
    if (scale > 1f) {
        interactionSource.ListenOnPressed(onPressChange = {
            isPressed.value = it
        })
    }
    // While pressed, the scale animates toward scale, and otherwise back to 1; with damping ratio
    // 0.3 the default spring overshoots, for example past 1.3, before settling.
    val sizeAnim by animateFloatAsState(
        targetValue = if (isPressed.value) scale else 1f,
        animationSpec = animationSpec,
    )
    // A disabled thumb keeps its hue but drops to 60% alpha.
    val thumbColor = if (enabled) color else color.copy(alpha = 0.6f)
    // graphicsLayer scales only the drawn layer, so the grown thumb does not change its layout
    // size.
    Spacer(
        modifier
            .graphicsLayer(
                scaleX = sizeAnim,
                scaleY = sizeAnim
            )
            .background(
                color = thumbColor,
                shape = CircleShape
            )
    )
}

@Composable
fun DefaultTrack(
    modifier: Modifier,
    trackHeight: Float,
    interactionSource: MutableInteractionSource,
    tickFractions: List<Float>,
    enabled: Boolean,
    activeColor: Color = Color(0xFFD3B4F7),
    inactiveColor: Color = Color(0xFF7000F8),
    selectedPointColor: Color = inactiveColor,
    disabledColor: Color = activeColor,
    height: Dp = 4.dp
) {
    Canvas(
        Modifier
            .then(modifier)
            .height(height),
        onDraw = SliderTrackDrawer(
            activeColor = activeColor,
            trackHeight = trackHeight,
            inactiveColor = inactiveColor,
            tickFractions = tickFractions,
            selectedPointColor = selectedPointColor,
            enable = enabled,
            disableColor = disabledColor
        )
    )
}

@Composable
fun MutableInteractionSource.ListenOnPressed(onPressChange: (Boolean) -> Unit) {
    // Keeps the latest callback without restarting the collection when the lambda changes.
    val currentOnPressChange by rememberUpdatedState(onPressChange)
    val interactions =
        remember { mutableStateListOf<Interaction>() }
    // The effect is keyed on the source, so collection restarts only for a different interaction
    // source.
    LaunchedEffect(this) {
        this@ListenOnPressed.interactions.collect(InteractionCollector(interactions))
    }
    // Runs on each recomposition; reading the snapshot list here recomposes this call when the
    // list changes.
    currentOnPressChange(interactions.isNotEmpty())
}
