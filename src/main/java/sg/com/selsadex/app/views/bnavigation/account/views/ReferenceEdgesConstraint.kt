package sg.com.selsadex.app.views.bnavigation.account.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint on top and end edges to the reference layout's top and end edges.
 */
internal class ReferenceEdgesConstraint(
    private val layoutReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Aligns with the referenced layout's top and end instead of the parent's, so both
            // share the same top-end corner.
            top.linkTo(layoutReference.top,)
            end.linkTo(layoutReference.end)
        }
    }
}
