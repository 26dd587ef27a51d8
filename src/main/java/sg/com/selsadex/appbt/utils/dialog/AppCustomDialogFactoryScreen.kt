/*
 * Shows one Compose dialog, chosen by the subtype of CustomDialogType, inside the app theme so its
 * dimensions and colours can be read. The caller owns visibility through isShow. Each type carries
 * its own texts, icon and callbacks, which are passed on to the matching dialog composable.
 */
package sg.com.selsadex.appbt.utils.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import sg.com.selsadex.app.utils.dialog.SignupPromptDialog
import sg.com.selsadex.appbt.theme.AppTheme

/**
 * Application Custom Dialog Factory Screen - Displays a dialog screen based on provided dialog type.
 *
 *
 * @param isShow flag to determine whether the dialog should be displayed or not
 * @param type custom dialog type
 */
@Composable
fun AppCustomDialogFactoryScreen(
    isShow: Boolean,
    type: CustomDialogType?,
) {
    AppTheme {
        if (isShow) {
            // Back presses and outside taps only call onDismissRequest, which is empty, so they
            // never close the dialog. It stays open until the caller passes isShow = false.
            Dialog(onDismissRequest = { }) {
                // Inside a Compose Dialog, the content view's parent implements
                // DialogWindowProvider, which gives access to the Window so its dim level can be
                // set. The cast throws if this code runs outside a Dialog.
                val parentView = LocalView.current.parent as DialogWindowProvider
                parentView.window.setDimAmount(AppTheme.dimens.dialogDimAmount)
                // A null type, or a subtype with no branch, reaches else and leaves the dimmed
                // dialog window empty.
                when (type) {
                    is CustomDialogType.PermissionConfirmation -> {
                        PermissionConfirmationDialog(
                            title = type.title,
                            message = type.message,
                            iconResourceId = type.iconResourceId,
                        ) { type.onConfirm.invoke() }
                    }
                    is CustomDialogType.PermissionDenial -> {
                        // The open-settings button maps to onConfirm and the later button maps to
                        // onClose.
                        PermissionDeniedDialog(
                            title = type.title,
                            message = type.message,
                            iconResourceId = type.iconResourceId,
                            onClickOpenSetting = { type.onConfirm.invoke() },
                            onClickLater = { type.onClose.invoke() }
                        )
                    }
                    is CustomDialogType.KeywordSubscribe -> KeywordSubscribeDialog(
                        onSubscribe = type.onSubscribe,
                        onClose = type.onClose
                    )
                    is CustomDialogType.KeywordLimit -> KeywordLimitDialog(
                        onEditKeywords = type.onEditKeywords,
                        onClose = type.onClose
                    )
                    is CustomDialogType.SignupPrompt -> SignupPromptDialog(
                        title = type.title,
                        message = type.message,
                        closeBtnText = type.closeBtnText,
                        iconResourceId = type.iconResourceId,
                        onClickLater = type.onClickLater,
                        onClickSignup = type.onClickSignup
                    )
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }
}
