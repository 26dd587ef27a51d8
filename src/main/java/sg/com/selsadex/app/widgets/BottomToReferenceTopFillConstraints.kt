/*
 * A reusable ConstraintLayout constrain block that places an element below topRef and between
 * startRef's end and the parent's end, reaching down to the parent's bottom.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BottomToReferenceTopFillConstraints(
    private val topMargin: Dp,
    private val endMargin: Dp,
    private val topRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(topRef.bottom, topMargin)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, endMargin)
            start.linkTo(startRef.end, endMargin)
            // The width fills the span between the start and end links, and endMargin is applied
            // on both sides of that span.
            width = Dimension.fillToConstraints
        }
    }
}
