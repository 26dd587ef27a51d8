/*
 * Chooses the dialog body for a CustomDialogType after setting the dim amount on the hosting
 * dialog window. Each known variant passes its own fields to the matching composable, and any
 * other variant renders nothing.
 */
package sg.com.selsadex.app.utils.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import sg.com.selsadex.theme.AppTheme

@Composable
fun AppCustomDialogContent(dialogType: CustomDialogType) {

    // The cast only works when this composable sits directly inside a Compose Dialog, whose view
    // parent implements DialogWindowProvider; anywhere else it throws ClassCastException.
    val composeView = LocalView.current
    (composeView.parent as DialogWindowProvider).window.setDimAmount(AppTheme.dimens.dialogDimAmount)

    when (dialogType) {
        is CustomDialogType.PermissionConfirmation -> {
            with(dialogType) {
                PermissionConfirmationDialog(
                    title = title,
                    message = message,
                    iconResourceId = iconResourceId,
                    onConfirm = onConfirm
                )
            }
        }

        is CustomDialogType.PermissionDenial -> {
            // The variant's onConfirm opens settings and its onClose is the "later" action.
            with(dialogType) {
                PermissionDeniedDialog(
                    title = title,
                    message = message,
                    iconResourceId = iconResourceId,
                    onClickOpenSetting = onConfirm,
                    onClickLater = onClose,
                )
            }
        }

        is CustomDialogType.SignupPrompt ->
            with(dialogType) {
                SignupPromptDialog(
                    title = title,
                    message = message,
                    closeBtnText = closeBtnText,
                    iconResourceId = iconResourceId,
                    onClickLater = onClickLater,
                    onClickSignup = onClickSignup
                )
            }
        else -> {}
    }
}
