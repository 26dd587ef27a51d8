/*
 * Two composables present caller content modally: a bottom sheet for mobile and a dialog for
 * tablet. The sheet starts hidden and an effect slides it up, and content receives the sheet state
 * so it can call hide. The dialog's visibility lives in a MutableState passed to content, which
 * closes it by setting the value to false.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch
import sg.com.selsadex.appbt.theme.giftArticleBottomSheetAlpha

@Composable
fun GiftArticleMobileTemplateView(
    modifier: Modifier = Modifier,
    modalState: Boolean = true,
    content: @Composable (ModalBottomSheetState) -> Unit
) {
    val modalBottomSheetValue = ModalBottomSheetValue.Hidden
    // confirmValueChange rejects every gesture-driven change, so the user can't swipe or tap the
    // sheet away; it moves only through calls like show and hide.
    val modalBottomSheetState = rememberModalBottomSheetState(
        modalBottomSheetValue,
        skipHalfExpanded = true,
        confirmValueChange = { false }
    )
    val composableScope = rememberCoroutineScope()
    // Runs on first composition and again whenever modalState changes, and it shows the sheet even
    // if the new value is false.
    LaunchedEffect(modalState) {
        composableScope.launch {
            modalBottomSheetState.show()
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            content(modalBottomSheetState)
        },
        modifier = modifier,
        sheetState = modalBottomSheetState,
        scrimColor = Color.Black.copy(alpha = giftArticleBottomSheetAlpha),
    ) {
        // Content in the back layer
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {}
    }
}

@Composable
fun GiftArticleTabletTemplateView(
    dialogState: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (openModal: MutableState<Boolean>) -> Unit
) {
    // Keyed on dialogState, so a closed dialog stays closed until the caller passes a different
    // dialogState. For example, true then false then true reopens it.
    val openModal = remember(dialogState) { mutableStateOf(dialogState) }
    if (openModal.value) {
        Dialog(
            onDismissRequest = {
                openModal.value = false
            },
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            content(openModal)
        }

    }
}
