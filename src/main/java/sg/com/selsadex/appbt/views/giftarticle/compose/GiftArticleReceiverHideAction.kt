/*
 * Hides a modal bottom sheet when it is showing. The hide animation is launched in the given
 * coroutine scope, and onClose runs at once, before the animation has finished.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class GiftArticleReceiverHideAction(
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val onClose: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // If the sheet is already hidden, the call does nothing, and onClose is not called either.
        if (sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
            onClose()
        }
    }

}
