/*
 * Lays out one child at the origin while reporting a size that can be animated through a deferred
 * transition animation. Lookahead passes report the child's own size. Without an animation the
 * size follows the child directly, and with one the size animates from lastSize toward the child's
 * size.
 */
package androidx.compose.animation

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class d_2<S> : LayoutModifierNodeWithPassThroughIntrinsics() {
    var sizeAnimation: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>? = null
    lateinit var sizeTransform: State<SizeTransform?>
    lateinit var transitionScope: AnimatedContentTransitionScopeImpl<S>
    var lastSize: IntSize = IntSize.Zero

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val animSize: IntSize
        if (isLookingAhead) {
            animSize = IntSize(placeable.width, placeable.height)
        } else if (sizeAnimation == null) {
            animSize = IntSize(placeable.width, placeable.height)
            lastSize = IntSize(placeable.width, placeable.height)
        } else {
            val targetSize = IntSize(placeable.width, placeable.height)
            val deferredAnimation = sizeAnimation!!
            // The spec comes from the current SizeTransform, falling back to a spring. The target
            // function returns the child size only for the transition's target state, and lastSize
            // for any other state.
            val anim = deferredAnimation.animate(
                { sizeTransform.value?.createAnimationSpec(lastSize, targetSize) ?: spring() },
                { state -> if (state == transitionScope.targetState) targetSize else lastSize }
            )
            transitionScope.animatedSize = anim
            animSize = anim.value
            // Storing the animated value makes the next pass start its spec from the size
            // currently shown rather than from the previous child size.
            lastSize = anim.value
        }
        return layout(animSize.width, animSize.height) {
            placeable.place(0, 0)
        }
    }

    override fun onReset() {
        super.onReset()
        lastSize = a
    }
}
