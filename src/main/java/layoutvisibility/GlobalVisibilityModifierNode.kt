/*
 * Compose modifier node that reports whether its element is on screen, rechecking on every global
 * layout pass and calling back only when the answer changes.
 */
package layoutvisibility

import android.graphics.Rect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.requireView

class GlobalVisibilityModifierNode : Modifier.Node(), GlobalPositionAwareModifierNode {

    /**
     * Null until the first check, so the first pass always calls back.
     */
    var lastVisible: Boolean? = null

    /**
     * Must be set before the first positioning, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: (Boolean) -> Unit

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        if (isAttached) {
            val view = requireView()
            val rect = Rect()
            // Visible only if the host view shows somewhere and the node's window bounds intersect
            // that area; touching edges do not count, so bounds 100..200 against 0..100 are not
            // visible.
            val isVisible = view.getGlobalVisibleRect(rect) &&
                    coordinates.boundsInWindow().overlaps(rect.toComposeRect())
            if (isVisible != lastVisible) {
                lastVisible = isVisible
                callback(isVisible)
            }
        }
    }
}
