/*
 * Constraint lambda for an element placed between imageIcon and txtManageSubscription, inset by
 * normalPadding from the parent's top and bottom. The constructor supplies every margin, so the
 * caller decides the spacing.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SubscriptionIconConstraints(
    private val imageIcon: ConstrainedLayoutReference,
    private val mediumPadding: Dp,
    private val normalPadding: Dp,
    private val txtManageSubscription: ConstrainedLayoutReference,
    private val dimenSettingItemStart: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            start.linkTo(imageIcon.end, margin = mediumPadding)
            top.linkTo(parent.top, margin = normalPadding)
            bottom.linkTo(parent.bottom, margin = normalPadding)
            end.linkTo(txtManageSubscription.start, margin = dimenSettingItemStart)
            // Both horizontal sides are linked, so fillToConstraints sets the width to the gap
            // from imageIcon's end plus mediumPadding to txtManageSubscription's start minus
            // dimenSettingItemStart. The width shrinks or grows with that gap.
            width = Dimension.fillToConstraints
        }
    }

}
