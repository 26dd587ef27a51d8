/*
 * Constraint lambda that centres an element vertically in its parent and pins it to the parent's
 * end, inset by mediumPadding.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class ToggleSwitchConstraints(
    private val mediumPadding: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = mediumPadding)
        }
    }
}
