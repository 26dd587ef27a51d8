/*
 * Lays out the children of an enter/exit animated container as a stack and publishes the measured
 * size to the visibility scope as its target size. Every child is measured with the incoming
 * constraints, the layout takes the largest width and height, and all children are placed at the
 * origin on their own layers. Intrinsic queries follow the same rule of taking the largest child
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

internal class AnimatedEnterExitMeasurePolicy(
    private val visibilityScope: AnimatedVisibilityScopeImpl
) : MeasurePolicy {
    /**
     * Set by the first lookahead pass. From then on only lookahead passes write targetSize, so the
     * approach pass cannot overwrite the lookahead size.
     */
    private var hasLookedAhead: Boolean = false

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Width and height are maxima taken independently: children of 100x50 and 80x120 give a
        // 100x120 layout, and no children give 0x0.
        var width = 0
        var height = 0
        val placeables = ArrayList<Placeable>(measurables.size)
        for (i in measurables.indices) {
            val placeable = measurables[i].measure(constraints)
            width = max(width, placeable.width)
            height = max(height, placeable.height)
            placeables.add(placeable)
        }

        if (isLookingAhead) {
            hasLookedAhead = true
            visibilityScope.targetSize.value = IntSize(width, height)
        } else if (!hasLookedAhead) {
            visibilityScope.targetSize.value = IntSize(width, height)
        }
        return layout(width, height) {
            placeables.forEach { placeable ->
                placeable.placeRelativeWithLayer(IntOffset.Zero)
            }
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        return measurables.maxOfOrNull { it.maxIntrinsicHeight(width) } ?: 0
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        return measurables.maxOfOrNull { it.maxIntrinsicWidth(height) } ?: 0
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        // Minimum intrinsics also take the largest child minimum, since every child is stacked in
        // the same box; an empty list gives 0.
        return measurables.maxOfOrNull { it.minIntrinsicHeight(width) } ?: 0
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        return measurables.maxOfOrNull { it.minIntrinsicWidth(height) } ?: 0
    }
}
