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

        // A null or empty message gets the generic problem dialog, whose main button logs the user
        // out. Otherwise the exception's own message is shown with a single OK button.
        dialog = if (ex.message.isNullOrEmpty()) {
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
                    // The lambda reads the field when clicked, so it dismisses whichever dialog
                    // handle() assigned last.
                    dialog?.dismiss()
                }
            )
        } else {
            dialogFactory.create(
                BaseDialogFactoryInterface.Type.ERROR,
                context,
                context.getString(R.string.iap_error),
                ex.message!!,
                context.getString(R.string.ok),
                { _, _ ->
                    dialog?.dismiss()
                }
            )
        }
        // Clearing the field on dismiss turns any later dismiss() call from these buttons into a
        // no-op.
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }

}
