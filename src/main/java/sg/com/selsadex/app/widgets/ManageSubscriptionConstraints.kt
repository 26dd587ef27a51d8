/*
 * Sets ConstraintLayout rules for a composable that sits between the imageIcon and
 * txtManageSubscription references and is inset by normalPadding from the parent's top and bottom.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ManageSubscriptionConstraints(
    private val imageIcon : ConstrainedLayoutReference,
    private val mediumPadding : Dp,
    private val normalPadding : Dp,
    private val txtManageSubscription : ConstrainedLayoutReference,
    private val dimenSettingItemStart : Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(
            anchor = imageIcon.end,
            margin = mediumPadding
        )
        p1.bottom.linkTo(
            anchor = p1.parent.bottom,
            margin = normalPadding
        )
        // The end margin is dimenSettingItemStart, not mediumPadding, so the gap before
        // txtManageSubscription follows the setting item start dimension.
        p1.end.linkTo(
            anchor = txtManageSubscription.start,
            margin = dimenSettingItemStart
        )
        p1.top.linkTo(
            anchor = p1.parent.top,
            margin = normalPadding
        )
        // Because start and end are both linked, fillToConstraints makes the width the space left
        // between the icon and the text, not the content's own width.
        p1.width = Dimension.fillToConstraints
    }
}
