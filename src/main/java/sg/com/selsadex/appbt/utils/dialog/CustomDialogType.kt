/*
 * Each variant describes one kind of custom dialog, bundling its text, an optional drawable id and
 * its action lambdas; being sealed, a when over it can cover every variant without else.
 */
package sg.com.selsadex.appbt.utils.dialog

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
        val onClose: () -> Unit,
    ) : CustomDialogType()

    class KeywordSubscribe(
        val keywordLimit: Int = 0,
        val onSubscribe: () -> Unit,
        val onClose: () -> Unit
    ) : CustomDialogType()

    class KeywordLimit(
        val keywordLimit: Int = 0,
        val onEditKeywords: () -> Unit,
        val onClose: () -> Unit
    ) : CustomDialogType()

    /**
     * Every parameter has a default, so KeywordAuthor() yields empty strings and a no-op callback.
     */
    class KeywordAuthor(
        val title: String = "",
        val subtitle: String = "",
        val textButton: String = "",
        val isSubscribeButton: Boolean = false,
        val onButtonClicked: () -> Unit = {},
    ) : CustomDialogType()

    class SignupPrompt(
        val title: String,
        val message: String,
        val closeBtnText: String,
        @DrawableRes val iconResourceId: Int?,
        val onClickSignup: () -> Unit = {},
        val onClickLater: () -> Unit = {},
    ) : CustomDialogType()
}
