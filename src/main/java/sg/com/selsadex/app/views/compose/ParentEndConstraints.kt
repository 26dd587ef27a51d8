/*
 * Single shared constraint block that pins a view to the parent's end and centres it vertically.
 */
package sg.com.selsadex.app.views.compose

import androidx.constraintlayout.compose.ConstrainScope

private object ParentEndConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
