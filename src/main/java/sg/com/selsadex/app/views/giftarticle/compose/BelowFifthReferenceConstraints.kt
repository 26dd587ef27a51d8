/*
 * Compose ConstraintLayout constraint that places a composable directly under the given reference
 * and centres it horizontally in the parent.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowFifthReferenceConstraints(private val reference: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // No margin is given, so its top sits flush against the reference's bottom.
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
