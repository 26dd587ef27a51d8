package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Lambda that sets up the design info provider in semantics.
 *
 * @param measurer The Measurer instance to provide design info
 */
internal class GiftArticleDialogSemanticsLambda(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Registers the measurer as the design info provider, so tooling can query this layout's
        // constraint information through semantics.
        semantics.setDesignInfoProvider(measurer)
    }
}
