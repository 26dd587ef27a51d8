package sg.com.selsadex.app.views.bnavigation.account.views

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint on top and end edges to the parent layout's top and end edges.
 */
internal object ParentEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Only top and end are pinned, so start and bottom stay free.
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
