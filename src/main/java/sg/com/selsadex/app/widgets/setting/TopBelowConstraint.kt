/*
 * Stacks a composable under topReference and aligns it to the parent's start. Its vertical
 * position comes only from the top link because it has no bottom link.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBelowConstraint(private val topReference: ConstrainedLayoutReference, private val startMargin: Float) :
    (ConstrainScope) -> Unit {

    override fun invoke(it: ConstrainScope) {
        // startMargin sets the vertical gap below topReference; the start link below has no
        // margin.
        it.top.linkTo(
            anchor = topReference.bottom,
            margin = startMargin.dp
        )
        it.start.linkTo(it.parent.start)
    }
}
