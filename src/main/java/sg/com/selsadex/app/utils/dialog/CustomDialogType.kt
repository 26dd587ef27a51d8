/*
 * Describes the three kinds of custom dialog the app can show, each carrying its text, an optional
 * drawable icon id and click handlers. Because the class is sealed, a when over it can cover every
 * kind without an else.
 */
package sg.com.selsadex.app.utils.dialog

import androidx.annotation.DrawableRes

sealed class CustomDialogType {

    class PermissionConfirmation(
        val title: String,
        val message: String,
        @DrawableRes val iconResourceId: Int?,
        val onConfirm: () -> Unit
    ) : CustomDialogType()

    class PermissionDenial(
        val title: String,
        val message: String,
        @DrawableRes val iconResourceId: Int?,
        val onConfirm: () -> Unit,
        val onClose: () -> Unit
    ) : CustomDialogType()

    class SignupPrompt(
        val title: String,
        val message: String,
        val closeBtnText: String,
        @DrawableRes val iconResourceId: Int?,
        val onClickSignup: () -> Unit = {},
        val onClickLater: () -> Unit = {}
    ) : CustomDialogType()
}
