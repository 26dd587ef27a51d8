/*
 * Places a composable at the parent's top, spanning from the parent's start to the start of the
 * traditionalChinese reference, with no margins on any edge.
 */
package sg.com.selsadex.app.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TraditionalChineseTextConstraints(
    private val traditionalChinese : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.top.linkTo(p1.parent.top)
        p1.end.linkTo(traditionalChinese.start)
    }
}
