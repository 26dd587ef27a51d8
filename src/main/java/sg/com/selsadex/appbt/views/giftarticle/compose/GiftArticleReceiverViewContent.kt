/*
 * Renders the gift-receiver content view, passing the validity flag and callbacks through
 * unchanged except onClose. onClose is wrapped so that dialogState is set to false before the
 * caller's callback runs.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class GiftArticleReceiverViewContent(
    private val isReceiveGiftLinkValid: Boolean,
    private val dialogState: MutableState<Boolean>,
    private val onClose: () -> Unit,
    private val onClickInfo: () -> Unit,
    private val startReading: () -> Unit,
    private val onSubscribe: () -> Unit,
) {

    /**
     * remember is keyed on dialogState and onClose, so the same wrapper lambda is reused across
     * recompositions until either key changes.
     */
    @Composable
    operator fun invoke() = GiftArticleReceiverContentView(
        isGiftLinkValid = isReceiveGiftLinkValid,
        onClose = remember(dialogState, onClose) {
            {
                dialogState.value = false
                onClose()
            }
        },
        onClickInfo = onClickInfo,
        startReading = startReading,
        onSubscribe = onSubscribe
    )

}
