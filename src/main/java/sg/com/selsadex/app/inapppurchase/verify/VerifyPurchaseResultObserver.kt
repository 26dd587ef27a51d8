/*
 * Turns verification state changes into screen actions for the product list activity. Processing
 * shows a loading dialog, Success closes the screen with RESULT_OK, and Failed dismisses the
 * dialog and passes any error message to the shared error handler. Default does nothing.
 */
package sg.com.selsadex.app.inapppurchase.verify

import android.app.Activity
import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.InAppPurchaseException
import sg.com.selsadex.app.inapppurchase.billing.IAPErrorHandler
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase

class VerifyPurchaseResultObserver(private val productListActivity: Activity) :
    Observer<VerifyPurchaseState>,
    KoinComponent {

    companion object {
        /**
         * Tag passed along when the loading dialog is shown.
         */
        const val LOADING = "VerifyPurchaseResultObserver_Loading"
    }

    private val displayingDialogUseCase: DisplayingDialogUseCase by inject()
    private val errorHandler: IAPErrorHandler by inject()

    override fun onChanged(value: VerifyPurchaseState) {
        when (value) {
            is VerifyPurchaseState.Default -> {
            }

            is VerifyPurchaseState.Processing -> {
                // Skipped while the activity is finishing, so no dialog opens on a closing screen.
                if (!productListActivity.isFinishing) {
                    displayingDialogUseCase.showLoading(productListActivity, LOADING)
                }
            }

            is VerifyPurchaseState.Success -> {
                displayingDialogUseCase.dismiss()
                // The result code is set before finish so the launching screen receives RESULT_OK.
                productListActivity.setResult(Activity.RESULT_OK)
                productListActivity.finish()
            }

            is VerifyPurchaseState.Failed -> {
                displayingDialogUseCase.dismiss()
                // A failure with a null message only dismisses the dialog and shows no error.
                value.error?.let {
                    if (!productListActivity.isFinishing) {
                        errorHandler.handle(productListActivity, InAppPurchaseException(it))
                    }
                }
            }
        }
    }
}
