/*
 * Builds the constraints for a setting row's content. Its start depends on whether the item has an
 * icon, it sits between the parent's top and bottomRef, and it stretches to endRef.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import sg.com.selsadex.appbt.model.SettingItem

class SettingItemRowConstraints(
    private val item: SettingItem,
    private val iconRef: ConstrainedLayoutReference,
    private val spacing: Dp,
    private val bottomRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val topMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Start after the icon when the item has one, otherwise at the parent's start.
            if (item.iconResourceId != 0) {
                // A resource id of 0 means no resource on Android, so only a non-zero id links the
                // start to the icon.
                start.linkTo(iconRef.end, spacing)
            } else {
                // Without an icon, the same spacing is used as the inset from the parent's start.
                start.linkTo(parent.start, spacing)
            }
            bottom.linkTo(bottomRef.top)
            // The end stops spacing short of endRef, so the start and end both keep the same gap.
            end.linkTo(endRef.start, spacing)
            top.linkTo(parent.top, topMargin)
            // Width fills the span between the links. For example, an icon end at 48dp,
            // endRef.start at 300dp and spacing of 16dp give a start of 64dp, an end of 284dp and
            // a width of 220dp.
            width = Dimension.fillToConstraints
        }
    }
}
