/*
 * Constraint lambda that places an element at the parent's top-end corner, with its start
 * following the given reference's end.
 */
package sg.com.selsadex.appbt.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SimplifiedChineseConstraints(private val simplifiedChinese: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // Anchors after that reference rather than the parent's start.
            start.linkTo(simplifiedChinese.end)
        }
    }
}
