/*
 * Constraint block, shared as a single object, that centers an element vertically in the parent
 * and pins its end to the parent's end.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit =
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
}
