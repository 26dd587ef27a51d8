/*
 * Closes a modal bottom sheet by hiding it and notifying the caller, but only while the sheet is
 * visible; otherwise it does nothing.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class GiftArticleSubscriberViewLambda2(
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val onClose: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (sheetState.isVisible) {
            // hide() suspends, so it is launched in the scope, and onClose runs without waiting
            // for the hide to finish.
            coroutineScope.launch { sheetState.hide() }
            onClose()
        }
    }
}
