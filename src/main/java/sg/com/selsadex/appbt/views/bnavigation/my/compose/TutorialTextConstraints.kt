/*
 * Centers a ConstraintLayout child horizontally in its parent and places it vertically either
 * under tutorialText or at the parent's bottom, depending on form factor.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class TutorialTextConstraints(
    private val isTablet: Boolean,
    private val tutorialText: ConstrainedLayoutReference,
    private val xLargePadding: Dp,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        // Tablets put the child's top xLargePadding beneath tutorialText; phones pin its bottom
        // flush to the parent's bottom with no margin.
        if (isTablet) {
            constrain.top.linkTo(tutorialText.bottom, margin = xLargePadding)
        } else {
            constrain.bottom.linkTo(constrain.parent.bottom)
        }
    }
}
