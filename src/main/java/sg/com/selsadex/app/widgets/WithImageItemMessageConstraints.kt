/*
 * Constrain block for a widget inset normalPadding dp from the parent top and bottom that fills
 * the horizontal gap between its start anchor and txtMessage.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.appbt.model.SettingItem

class WithImageItemMessageConstraints(private val normalPadding: Float, private val txtMessage: ConstrainedLayoutReference, private val mediumPadding: Float, private val data: SettingItem, private val imageIcon: ConstrainedLayoutReference, private val dimenSettingItemStart: Float) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, Dp(normalPadding))
        // The end stops mediumPadding dp before txtMessage's start, so txtMessage lies to the
        // right of this widget.
        constrainScope.end.linkTo(this.txtMessage.start, Dp(mediumPadding))
        // Anchor after the icon only when the item has one
        if (this.data.iconResourceId != 0) {
            constrainScope.start.linkTo(this.imageIcon.end, Dp(dimenSettingItemStart))
        } else {
            constrainScope.start.linkTo(constrainScope.parent.start, Dp(dimenSettingItemStart))
        }
        constrainScope.top.linkTo(constrainScope.parent.top, Dp(normalPadding))
        // Width fills the gap between the chosen start anchor and txtMessage, so content is sized
        // to that gap instead of overlapping txtMessage.
        constrainScope.width = Dimension.fillToConstraints
    }
}
