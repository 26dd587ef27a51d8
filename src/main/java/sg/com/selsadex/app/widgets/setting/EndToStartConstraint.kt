/*
 * Places a composable directly before endReference, with its end touching that reference's start
 * and no margin, and centres it vertically by linking its top and bottom to the parent's.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndToStartConstraint(private val endReference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(
            anchor = endReference.start,
        )
        it.top.linkTo(
            anchor = it.parent.top,
        )
        it.bottom.linkTo(
            anchor = it.parent.bottom
        )
    }
}
