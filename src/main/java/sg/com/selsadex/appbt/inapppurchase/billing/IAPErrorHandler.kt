/*
 * Shows an error dialog when an in-app purchase step fails. With no exception message it uses
 * fixed subscription-problem texts and two buttons, otherwise it shows the exception's own message
 * with a single OK button. The shown dialog is kept in currentDialog until it is dismissed.
 */
package sg.com.selsadex.appbt.inapppurchase.billing

import android.app.Dialog
import android.content.Context
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.base.dialog.BaseDialogFactoryInterface
import sg.com.selsadex.appbt.base.error.BaseErrorHandler
import sg.com.selsadex.app.inapppurchase.billing.dialog.IAPDialogFactory
import sg.com.selsadex.loginmodule.LoginManager

class IAPErrorHandler(
    private val dialogFactory: IAPDialogFactory,
    private val loginManager: LoginManager
) : BaseErrorHandler(dialogFactory) {

    /**
     * Holds the dialog most recently shown; it is cleared when that dialog is dismissed.
     */
    private var currentDialog: Dialog? = null

    override fun handle(context: Context, ex: Throwable) {
        val errorAction = context.getString(R.string.iap_subscription_problem_click)
        val errorTitle = context.getString(R.string.iap_subscription_problem)
        val errorMessage = context.getString(R.string.iap_subscription_problem_description)
        // Declared before create so the button lambdas can capture it and dismiss the dialog when
        // clicked; it is still null while create runs.
        var dialog: Dialog? = null

        // Both null and "" take this path, so the ex.message!! in the other branch cannot be null.
        if (ex.message.isNullOrEmpty()) {
            dialog = dialogFactory.create(BaseDialogFactoryInterface.Type.ERROR, context, errorTitle, errorMessage, errorAction, { _, _ -> dialog?.dismiss() }, context.getString(R.string.iap_subscription_problem_cancel), { _, _ -> dialog?.dismiss() })
        } else {
            val okLabel = context.getString(R.string.ok)
            val errorHeader = context.getString(R.string.iap_error)
            dialog = dialogFactory.create(BaseDialogFactoryInterface.Type.ERROR, context, errorHeader, ex.message!!, okLabel, { _, _ -> dialog?.dismiss() })
        }
        currentDialog = dialog
        // The identity check stops the dismissal of an older dialog from clearing a newer dialog
        // that replaced it.
        dialog?.setOnDismissListener { if (currentDialog === dialog) currentDialog = null }
        dialog?.show()
    }
}
