/*
 * Turns an in-app purchase failure into an error dialog and shows it. If the exception has no
 * message, a generic subscription-problem dialog is shown whose main button logs the user out.
 * Otherwise the exception message is shown with a single OK button. The dialog last shown is kept
 * in a field until it is dismissed.
 */
package sg.com.selsadex.app.inapppurchase.billing

import android.app.Dialog
import android.content.Context
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.base.dialog.BaseDialogFactoryInterface
import sg.com.selsadex.app.base.error.BaseErrorHandler
import sg.com.selsadex.app.inapppurchase.billing.dialog.IAPDialogFactory
import sg.com.selsadex.loginmodule.LoginManager

class IAPErrorHandler(
    dialogFactory: IAPDialogFactory,
    private val loginManager: LoginManager
) : BaseErrorHandler(dialogFactory) {

    private val dialogFactory = dialogFactory
    private var dialog: Dialog? = null

    override fun handle(context: Context, ex: Throwable) {
        val iapSetupFailed = context.getString(R.string.iap_subscription_problem_click)
        val errorTitle = context.getString(R.string.iap_subscription_problem)
        val errorMessage = context.getString(R.string.iap_subscription_problem_description)

        // Declared before it is assigned so the button lambdas can capture it; they read it only
        // when clicked, and by then it holds the created dialog.
        var shown: Dialog? = null
        // Both null and empty messages take the generic branch, so an exception whose message is
        // "" gets the logout dialog rather than an empty body.
        shown = if (ex.message.isNullOrEmpty()) {
            dialogFactory.create(
                BaseDialogFactoryInterface.Type.ERROR,
                context,
                errorTitle,
                errorMessage,
                iapSetupFailed,
                { _, _ ->
                    loginManager.logoutUser()
                },
                context.getString(R.string.iap_subscription_problem_cancel),
                { _, _ ->
                    // Each button dismisses the dialog it belongs to.
                    shown?.dismiss()
                }
            )
        } else {
            // The message is non-empty in this branch, so the !! below cannot throw.
            dialogFactory.create(
                BaseDialogFactoryInterface.Type.ERROR,
                context,
                context.getString(R.string.iap_error),
                ex.message!!,
                context.getString(R.string.ok),
                { _, _ ->
                    shown?.dismiss()
                }
            )
        }
        // The field is cleared on dismiss only while it still holds this dialog.
        dialog = shown
        shown?.setOnDismissListener {
            // The identity check means that when an older dialog is dismissed, it does not clear a
            // newer dialog that a later handle call stored.
            if (dialog === shown) dialog = null
        }
        // If the factory returned null, nothing is shown and the field is left null.
        shown?.show()
    }

}
