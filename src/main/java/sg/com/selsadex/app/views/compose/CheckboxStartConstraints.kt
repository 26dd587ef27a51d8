/*
 * Constraint block that pins a view to the parent's start and centres it vertically between the
 * top and bottom of a reference layout.
 */
package sg.com.selsadex.app.views.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CheckboxStartConstraints(
    private val referenceLayout: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(referenceLayout.top)
        scope.bottom.linkTo(referenceLayout.bottom)
    }
}
