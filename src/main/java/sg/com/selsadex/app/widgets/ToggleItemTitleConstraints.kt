/*
 * Constrain block for a toggle row that places a widget dimen16 dp below txtTitle, between
 * imageIcon and the parent end, bottom tied to the parent; Float margins are wrapped as Dp.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ToggleItemTitleConstraints(private val dimen16: Float, private val mediumPadding: Float, private val txtTitle: ConstrainedLayoutReference, private val imageIcon: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(this.txtTitle.bottom, Dp(dimen16))
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end, Dp(mediumPadding))
        constrainScope.start.linkTo(this.imageIcon.end, Dp(mediumPadding))
        // The width stretches from imageIcon's end plus mediumPadding to the parent end minus
        // mediumPadding.
        constrainScope.width = Dimension.fillToConstraints
    }
}
