package sg.com.selsadex.app.views.bnavigation.sections.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains a view in the ConstraintLayout vertically to its parent and horizontally between the
 * parent's start and the start of another view, filling the space in between.
 *
 * @param reference The reference view whose start the current view's end is linked to.
 */

class StartToReferenceConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            start.linkTo(parent.start)
            end.linkTo(reference.start)

            // fillToConstraints makes the width span exactly the gap from the parent's start to
            // the reference's start, so long content cannot overlap the reference view.
            width = Dimension.fillToConstraints
        }
    }
}
