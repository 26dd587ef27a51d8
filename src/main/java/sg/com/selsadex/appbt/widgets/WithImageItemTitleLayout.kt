/*
 * Constraint block that places a child dimen16 below txtTitle and stretches it to the parent's
 * end, minus mediumPadding. Its start anchor depends on data.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import sg.com.selsadex.appbt.model.SettingItem

private class WithImageItemTitleLayout(
    private val dimen16: Dp,
    private val mediumPadding: Dp,
    private val txtTitle: ConstrainedLayoutReference,
    private val imageIcon: ConstrainedLayoutReference,
    private val data: SettingItem
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(txtTitle.bottom, margin = dimen16)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = mediumPadding)
            // With iconResourceId 0 the child starts at the parent's start. Otherwise it starts
            // after imageIcon. mediumPadding applies in both cases.
            if (data.iconResourceId != 0) {
                start.linkTo(imageIcon.end, margin = mediumPadding)
            } else {
                start.linkTo(parent.start, margin = mediumPadding)
            }
            // fillToConstraints sizes the width to the gap between the chosen start anchor and
            // parent.end.
            width = Dimension.fillToConstraints
        }
    }
}
