/*
 * Places an element startMargin after startRef's end and vertically between topRef's bottom and
 * the parent's bottom.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopToReferenceBottomConstraints(
    private val startMargin: Dp,
    private val bottomMargin: Dp,
    private val startRef: ConstrainedLayoutReference,
    private val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            start.linkTo(startRef.end, startMargin)
            // The top has no margin but the bottom keeps bottomMargin, so the element is centred
            // in the space between them. Its end is left unlinked.
            top.linkTo(topRef.bottom)
            bottom.linkTo(parent.bottom, bottomMargin)
        }
    }
}
