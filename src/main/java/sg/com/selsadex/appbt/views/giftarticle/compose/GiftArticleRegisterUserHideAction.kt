/*
 * Hides a modal bottom sheet only while it is visible. The hide is launched in the given scope
 * without being awaited, so onClose runs immediately. When the sheet is not visible, onClose is
 * skipped.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class GiftArticleRegisterUserHideAction(
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val onClose: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
            onClose()
        }
    }

}
