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
     * Held so the button callbacks can dismiss the dialog they belong to; they read it at click
     * time, after it is assigned.
     */
    private var currentDialog: Dialog? = null

    override fun handle(context: Context, ex: Throwable) {
        val errorAction = context.getString(R.string.iap_subscription_problem_click)
        val errorTitle = context.getString(R.string.iap_subscription_problem)
        val errorMessage = context.getString(R.string.iap_subscription_problem_description)

        // A blank or null message gets the generic subscription-problem dialog with a cancel
        // button; otherwise the exception text is shown.
        if (ex.message.isNullOrEmpty()) {
            currentDialog = dialogFactory.create(BaseDialogFactoryInterface.Type.ERROR, context, errorTitle, errorMessage, errorAction, { _, _ -> currentDialog?.dismiss() }, context.getString(R.string.iap_subscription_problem_cancel), { _, _ -> currentDialog?.dismiss() })
        } else {
            val okLabel = context.getString(R.string.ok)
            val errorHeader = context.getString(R.string.iap_error)
            currentDialog = dialogFactory.create(BaseDialogFactoryInterface.Type.ERROR, context, errorHeader, ex.message!!, okLabel, { _, _ -> currentDialog?.dismiss() })
        }
        // Clearing on dismiss keeps a dismissed dialog from being held.
        currentDialog?.setOnDismissListener { currentDialog = null }
        currentDialog?.show()
    }
}
