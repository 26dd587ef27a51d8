/*
 * Drives the product list activity from verification state changes. While processing it shows a
 * loading dialog. On success it dismisses the dialog, sets RESULT_OK and finishes the activity. On
 * failure it dismisses the dialog and, if there is an error message and the activity is not
 * finishing, passes the message to IAPErrorHandler wrapped in InAppPurchaseException.
 */
package sg.com.selsadex.appbt.inapppurchase.verify

import android.app.Activity
import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.InAppPurchaseException
import sg.com.selsadex.appbt.inapppurchase.billing.IAPErrorHandler
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase

class VerifyPurchaseResultObserver(private val productListActivity: Activity): Observer<VerifyPurchaseState>, KoinComponent {

    private val dialogUseCase: DisplayingDialogUseCase by inject()
    private val errorHandler : IAPErrorHandler by inject()

    companion object {
        // This tag is passed to showLoading together with the activity.
        const val LOADING = "VerifyPurchaseResultObserver_Loading"
    }

    override fun onChanged(state: VerifyPurchaseState) {
        when (state) {
            null, is VerifyPurchaseState.Default -> {
                // No needs to implement
            }
            is VerifyPurchaseState.Processing -> {

                // The dialog is skipped when the activity is already finishing, so nothing opens
                // on a screen that is closing.
                if (!productListActivity.isFinishing) dialogUseCase.showLoading(productListActivity, LOADING)
            }
            is VerifyPurchaseState.Success -> {
                dialogUseCase.dismiss()
                productListActivity.setResult(Activity.RESULT_OK)
                productListActivity.finish()
            }
            is VerifyPurchaseState.Failed -> {
                dialogUseCase.dismiss()
                // A Failed state with a null error only dismisses the dialog, and no error is
                // shown.
                state.error?.let {
                    if (!productListActivity.isFinishing) {
                        errorHandler.handle(productListActivity, InAppPurchaseException(it))
                    }
                }
            }
        }
    }
}
