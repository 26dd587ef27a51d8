/*
 * Judges, each time it receives layout coordinates, whether enough of the layout lies inside its
 * parent's bounds on each axis, combining the two results with AND or OR. The callback fires only
 * when the result differs from the value held in the shared `lastState` ref. Without a parent
 * nothing is computed or reported.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.positionInRoot

import kotlin.jvm.internal.Ref

/**
 * Checks whether a layout is visible inside its parent by the given percentage thresholds
 * and reports changes of that visibility.
 */
class VisibilityThresholdListener(
    private val horizontalPercent: Int,
    private val verticalPercent: Int,
    private val condition: VisibilityCondition,
    private val lastState: Ref.ObjectRef<Boolean?>,
    private val updateLastRecordedVisibility: (Boolean) -> Unit
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        var visible = false
        // Integer division truncates, e.g. width 250 at 30% needs 75 px.
        val intHorizontal = (coordinates.size.width * horizontalPercent) / 100
        val intVertical = (coordinates.size.height * verticalPercent) / 100
        val bottomY = coordinates.positionInRoot().y + coordinates.size.height
        val rightX = coordinates.positionInRoot().x + coordinates.size.width
        coordinates.parentLayoutCoordinates?.boundsInRoot()?.also {
            // With parent bounds 0 to 800, a layout at y=760 that is 100 tall and needs 50 px
            // shows only 40 px, so it counts as not vertically visible.
            val bottomVisible = it.bottom - coordinates.positionInRoot().y > intVertical
            val verticallyVisible = bottomVisible && it.top < (bottomY - intVertical)
            val rightVisible = it.right - coordinates.positionInRoot().x > intHorizontal
            val horizontallyVisible = rightVisible && it.left < (rightX - intHorizontal)

            visible = when (condition) {
                VisibilityCondition.AND -> horizontallyVisible && verticallyVisible
                VisibilityCondition.OR -> horizontallyVisible || verticallyVisible
            }

            // Only call callback if visibility state changed
            if (lastState.element == null || lastState.element != visible) {
                // The ref is updated before the callback runs, so a repeat call from inside the
                // callback sees the new value.
                lastState.element = visible
                updateLastRecordedVisibility(visible)
            }
        }
    }
}
