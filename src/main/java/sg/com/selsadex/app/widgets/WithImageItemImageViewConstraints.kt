/*
 * Constrain block that picks the widget's end anchor and margin from data.resourceId and keeps it
 * in the same vertical band as txtTitle.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import sg.com.selsadex.appbt.model.SettingItem

class WithImageItemImageViewConstraints(private val tinyPadding: Float, private val dimen28: Float, private val imageView: ConstrainedLayoutReference, private val txtTitle: ConstrainedLayoutReference, private val data: SettingItem) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // Sit before the trailing image when there is one, otherwise against the parent end
        if (this.data.resourceId != 0) {
            constrainScope.end.linkTo(this.imageView.start, Dp(tinyPadding))
        } else {
            constrainScope.end.linkTo(constrainScope.parent.end, Dp(dimen28))
        }
        // Tying top and bottom to txtTitle's own edges centres this widget on the title line
        // rather than on the whole parent.
        constrainScope.top.linkTo(this.txtTitle.top)
        constrainScope.bottom.linkTo(this.txtTitle.bottom)
    }
}
