package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import sg.com.selsadex.app.theme.giftArticleBottomSheetAlpha

/**
 * [GiftArticleTemplateViews.kt]
 * @description A template for gift article bottom-sheet for mobile-view.
 *
 * @param modifier apply on the bottom-sheet.
 * @param visible to manage visibility of the bottom-sheet.
 * @param content display on the bottom-sheet.
 * */
@Composable
fun GiftArticleMobileTemplateView(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    content: @Composable (SheetState) -> Unit
) {
    // Not keyed on visible, so only the first value counts; later changes to the parameter neither
    // open nor close the sheet, and the state survives configuration changes.
    val visibleState = rememberSaveable { mutableStateOf(visible) }
    // Opens straight to full height, and every state change, including a swipe down to hide, is
    // accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            true
        }
    )

    // Once dismissed the sheet leaves composition, and nothing here sets the state back to true.
    if (visibleState.value) {
        ModalBottomSheet(
            onDismissRequest = {
                visibleState.value = false
            },
            modifier = modifier,
            sheetState = sheetState,
            scrimColor = Color.Black.copy(alpha = giftArticleBottomSheetAlpha),
            dragHandle = null,
            content = {
                content(sheetState)

                // padding on bottom of the Modal Bottom Sheet
                Spacer(
                    modifier = Modifier
                        .navigationBarsPadding()
                )
            }
        )
    }
}

/**
 * [GiftArticleTemplateViews.kt]
 * @description A template for gift article dialog for tablet-view.
 *
 * @param visible to manage visibility of the dialog.
 * @param content display on the dialog.
 * */
@Composable
fun GiftArticleTabletTemplateView(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (MutableState<Boolean>) -> Unit
) {
    // note: use visible parameter as remember key, so it can be toggle whenever condition changes
    // while in tablet mode
    val visibleState = remember(visible) { mutableStateOf(visible) }

    // Keyed on visible, so a new parameter value resets the state; content can close the dialog by
    // setting it false.
    if (visibleState.value) {
        // Taps outside do not dismiss; only a dismiss request such as back press clears the state.
        Dialog(
            onDismissRequest = {
                visibleState.value = false
            },
            properties = DialogProperties(dismissOnClickOutside = false)
        ) {
            content(visibleState)
        }
    }
}
