/*
 * Semantics block that registers the given ConstraintLayout Measurer as the receiving node's
 * design info provider.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class MeasurerSemantics(
    private val measurer: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // This assignment is the block's only effect, and each invocation repeats it.
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
