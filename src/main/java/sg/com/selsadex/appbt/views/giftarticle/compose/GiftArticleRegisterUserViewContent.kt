/*
 * Renders the registered-user content view. The subscribe and info callbacks are forwarded
 * unchanged, and onClose is wrapped so that dialogState is set to false before the caller's
 * callback runs.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class GiftArticleRegisterUserViewContent(
    private val dialogState: MutableState<Boolean>,
    private val onClose: () -> Unit,
    private val onClickSubscribe: () -> Unit,
    private val onClickInfo: () -> Unit,
) {

    /**
     * The wrapper is remembered for each dialogState and onClose pair, so recompositions reuse it
     * instead of creating a new lambda.
     */
    @Composable
    operator fun invoke() = GiftArticleRegisteredUserContentView(
        onClose = remember(dialogState, onClose) {
            {
                dialogState.value = false
                onClose()
            }
        },
        onClickSubscribe = onClickSubscribe,
        onClickInfo = onClickInfo
    )
}
