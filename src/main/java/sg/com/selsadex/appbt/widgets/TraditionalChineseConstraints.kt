/*
 * Constraint lambda that places an element at the parent's top-start corner, with its end bounded
 * by the given reference's start.
 */
package sg.com.selsadex.appbt.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TraditionalChineseConstraints(private val traditionalChinese: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            // Anchors before that reference rather than the parent's end.
            end.linkTo(traditionalChinese.start)
        }
    }
}
