/*
 * Places a composable at the parent's top, spanning from the end of the simplifiedChinese
 * reference to the parent's end, with no margins on any edge.
 */
package sg.com.selsadex.app.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SimplifiedChineseTextConstraints(
    private val simplifiedChinese : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(p1.parent.end)
        p1.top.linkTo(p1.parent.top)
        p1.start.linkTo(simplifiedChinese.end)
    }
}
