/*
 * Wraps a visibility callback in a Compose modifier element whose node is a
 * GlobalVisibilityModifierNode. create hands a new node the callback, and update moves the current
 * callback onto a kept node.
 */
package sg.com.selsadex.platform.android.uikit.ui.modifierextensions

import android.annotation.SuppressLint

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

import layoutvisibility.GlobalVisibilityModifierNode

@SuppressLint(
    "ModifierFactoryReturnType",
    "False lint warning: ModifierNodeElement is in fact a type of Modifier"
)
internal data class VisibilityAwareElement(
    val onVisibilityChanged: (isVisible: Boolean) -> Unit
) : ModifierNodeElement<GlobalVisibilityModifierNode>() {

    override fun create() = GlobalVisibilityModifierNode().apply {
        this.callback = onVisibilityChanged
    }

    /**
     * As a data class, this element compares its lambda, so a new lambda instance makes it unequal
     * and Compose calls update instead of rebuilding the node.
     */
    override fun update(node: GlobalVisibilityModifierNode) {
        node.callback = onVisibilityChanged
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "trackVisibilityChanges"
        properties["onVisibilityChanged"] = onVisibilityChanged
    }
}
