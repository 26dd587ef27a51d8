/*
 * Keeps two pieces of Compose state, whether a dialog is visible and which dialog to draw, and
 * feeds them to AppCustomDialogFactoryScreen inside a ComposeView. Only the content installed by
 * setupAppDialog reads this state, so showAppDialog has no visible effect until that setup has
 * run. showAppDialog rebuilds the requested dialog type, wrapping each callback so that it runs
 * the caller's action and then hides the dialog.
 */
package sg.com.selsadex.appbt.utils.dialog

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager

/**
 * The class and showAppDialog are open, so a subclass can change how a request becomes dialog
 * state.
 */
open class AppCustomDialogController {

    /**
     * Reading these values inside setContent subscribes the composition, so any later write
     * redraws the dialog.
     */
    private val isDialogShowing = mutableStateOf(false)
    /**
     * Null means there is nothing to draw, which is the case for KeywordAuthor.
     */
    private val dialogType = mutableStateOf<CustomDialogType?>(null)

    /**
     * Replaces whatever content the view already had; the composition lasts as long as the view
     * does.
     */
    fun setupAppDialog(composeView: ComposeView) {
        composeView.apply {
            setContent {
                AppCustomDialogFactoryScreen(
                    isDialogShowing.value,
                    dialogType.value,
                )
            }
        }
    }

    open fun showAppDialog(
        type: CustomDialogType,
        fragmentManager: FragmentManager
    ) {
        // KeywordAuthor has no dialog to draw, so it shows nothing rather than an empty window.
        isDialogShowing.value = type !is CustomDialogType.KeywordAuthor
        // Every branch copies the caller's fields unchanged. The caller's action runs before the
        // hide, so if that action throws, the dialog stays visible. After a hide, dialogType keeps
        // the last dialog until the next showAppDialog call.
        dialogType.value = when (type) {
            is CustomDialogType.KeywordSubscribe ->
                CustomDialogType.KeywordSubscribe(
                    onSubscribe = {
                        type.onSubscribe()
                        isDialogShowing.value = false
                    },
                    onClose = {
                        type.onClose()
                        isDialogShowing.value = false
                    },
                )
            is CustomDialogType.KeywordAuthor -> null
            is CustomDialogType.KeywordLimit ->
                CustomDialogType.KeywordLimit(
                    onEditKeywords = {
                        type.onEditKeywords()
                        isDialogShowing.value = false
                    },
                    onClose = {
                        type.onClose()
                        isDialogShowing.value = false
                    }
                )

            is CustomDialogType.PermissionConfirmation ->
                CustomDialogType.PermissionConfirmation(
                    title = type.title,
                    message = type.message,
                    iconResourceId = type.iconResourceId,
                    onConfirm = {
                        type.onConfirm()
                        isDialogShowing.value = false
                    }
                )
            is CustomDialogType.PermissionDenial ->
                CustomDialogType.PermissionDenial(
                    title = type.title,
                    message = type.message,
                    iconResourceId = type.iconResourceId,
                    onConfirm = {
                        type.onConfirm()
                        isDialogShowing.value = false
                    },
                    onClose = {
                        type.onClose()
                        isDialogShowing.value = false
                    }
                )
            is CustomDialogType.SignupPrompt ->
                CustomDialogType.SignupPrompt(
                    title = type.title,
                    message = type.message,
                    closeBtnText = type.closeBtnText,
                    iconResourceId = type.iconResourceId,
                    onClickSignup = {
                        type.onClickSignup()
                        isDialogShowing.value = false
                    },
                    onClickLater = {
                        type.onClickLater()
                        isDialogShowing.value = false
                    }
                )
        }
    }

}
