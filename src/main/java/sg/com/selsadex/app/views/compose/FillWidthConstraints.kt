/*
 * Constraint block that places a view after a reference layout's end and centres it vertically in
 * the parent.
 */
package sg.com.selsadex.app.views.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FillWidthConstraints(
    private val referenceLayout: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(referenceLayout.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // The width comes from the linked constraints, not from the content's own size.
        scope.width = Dimension.fillToConstraints
    }
}
