/*
 * Constrain block placing a widget dimen16 dp below txtTitle and stretched to mediumPadding dp
 * from the parent end, with its start taken from imageIcon only when data has an icon.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.appbt.model.SettingItem

class WithImageItemTitleConstraints(private val dimen16: Float, private val mediumPadding: Float, private val txtTitle: ConstrainedLayoutReference, private val imageIcon: ConstrainedLayoutReference, private val data: SettingItem) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(this.txtTitle.bottom, Dp(dimen16))
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end, Dp(mediumPadding))
        // A nonzero iconResourceId counts as an icon; with zero the start falls back to the parent
        // start, still mediumPadding dp in.
        if (this.data.iconResourceId != 0) {
            constrainScope.start.linkTo(this.imageIcon.end, Dp(mediumPadding))
        } else {
            constrainScope.start.linkTo(constrainScope.parent.start, Dp(mediumPadding))
        }
        // Width comes from the start and end anchors, so it spans whichever start was chosen to
        // the parent end.
        constrainScope.width = Dimension.fillToConstraints
    }
}
