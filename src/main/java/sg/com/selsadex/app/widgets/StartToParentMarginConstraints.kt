/*
 * Pins an element startMargin in from the parent's start and centres it vertically by linking its
 * top and bottom to the parent.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * The end is left unlinked, so the element's own width decides how far it reaches.
 */
class StartToParentMarginConstraints(private val startMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            start.linkTo(parent.start, startMargin)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
