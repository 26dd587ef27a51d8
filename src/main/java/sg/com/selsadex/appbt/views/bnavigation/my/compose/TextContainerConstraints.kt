/*
 * Centers a ConstraintLayout child horizontally in its parent and anchors it vertically by form
 * factor, using either textContainer or button as the reference.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class TextContainerConstraints(
    private val isTablet: Boolean,
    private val textContainer: ConstrainedLayoutReference,
    private val xLargePadding: Dp,
    private val button: ConstrainedLayoutReference,
    private val normalPadding: Dp,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        // Tablets place the child's top xLargePadding below textContainer; phones place its bottom
        // normalPadding above button's top, and the other vertical edge stays unlinked.
        if (isTablet) {
            constrain.top.linkTo(textContainer.bottom, margin = xLargePadding)
        } else {
            constrain.bottom.linkTo(button.top, margin = normalPadding)
        }
    }
}
