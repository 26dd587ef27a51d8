package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TutorialTextConstraints(
    private val isTablet: Boolean,
    private val tutorialText: ConstrainedLayoutReference,
) :  (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // On tablets the element spans the full parent height. On phones it ends at the top of
        // tutorialText, so the two never overlap.
        if (isTablet) {
            bottom.linkTo(parent.bottom)
        } else {
            bottom.linkTo(tutorialText.top)
        }
    }
}
