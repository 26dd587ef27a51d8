/*
 * Connects Play Billing purchases to the login session and reports verification progress through
 * LiveData. processIAPUserEntitlement receives the purchases. Each purchased one that needs
 * checking moves the state to Processing and is handed to VerifyPurchaseHandler on ioDispatcher.
 * Any purchase in another state goes to processEmptyPurchase. Callers report the outcome through
 * updatePurchaseSuccess or updatePurchaseFailed, which post the final state and clear the login
 * manager's verify callback. Observers register with observeVerifyPurchaseResultData.
 */
package sg.com.selsadex.appbt.inapppurchase

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.selsadex.rewardsmodule.usecase.CampaignUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.app.domains.InAppPurchaseException
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inapppurchase.billing.IAPErrorHandler
import sg.com.selsadex.appbt.inapppurchase.verify.VerifyPurchaseHandler
import sg.com.selsadex.appbt.inapppurchase.verify.VerifyPurchaseState
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.states.VerifyPurchaseLogoutState

class InAppPurchaseManager(
    val context: Context,
    val loginManager: LoginManager,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KoinComponent {

    companion object {
        const val ERROR = "InAppPurchaseManager_Error"
    }

    private val remoteConfigProvider: RemoteConfigProvider by inject()

    /**
     * Passing remoteConfigProvider here reads the Koin-injected delegate during construction, so
     * RemoteConfigProvider must be resolvable when this class is created.
     */
    private val verifyPurchaseHandler = VerifyPurchaseHandler(
        context = context,
        loginManager = loginManager,
        configProvider = remoteConfigProvider
    )
    /**
     * Written with value =, so every method that sets it must run on the main thread.
     */
    private val verifyPurchaseResult = MutableLiveData<VerifyPurchaseState>()
    private val errorHandler: IAPErrorHandler by inject()
    private val campaignUseCase: CampaignUseCase by inject()
    private val keywordRepo: KeywordRepo by inject()

    /**
     * Keeps the remote-config order and is empty when that config has no products.
     */
    fun getInAppProductIdsList(): List<String> = ArrayList<String>().apply {
        remoteConfigProvider.getIAPProductsConfig(context, "in_app_purchase_products").forEach {
            add(it.productId)
        }
    }

    fun observeVerifyPurchaseResultData(lifecycleOwner: LifecycleOwner, observer: Observer<VerifyPurchaseState>) {
        // Resetting to Default before observing stops a new observer from first receiving a
        // Success or Failed left from an earlier flow.
        verifyPurchaseResult.value = VerifyPurchaseState.Default
        verifyPurchaseResult.observe(lifecycleOwner, observer)
    }

    fun processEmptyPurchase(context: Context? = null) {
        // Acts only when the session holds a token; with a null context the error display is
        // skipped but the logout state change still happens.
        if (loginManager.userSession.inAppPurchaseData.purchaseToken.isNotEmpty()) {
            if (context != null) {
                errorHandler.handle(context, InAppPurchaseException())
            }

            loginManager.changeState(VerifyPurchaseLogoutState(loginManager))
        }
    }

    fun processIAPUserEntitlement(context: Context, purchases: List<Purchase>, isUpdatedPurchase: Boolean) {
        purchases.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                /**
                 * Verify updated purchases, or a purchase with a new token after the user tapped restore
                 */
                val shouldVerify = isUpdatedPurchase ||
                    (loginManager.userSession.inAppPurchaseData.purchaseToken != purchase.purchaseToken &&
                        loginManager.userSession.userRestorePurchaseClick)

                if (shouldVerify) {
                    verifyPurchaseResult.value = VerifyPurchaseState.Processing
                    // Processing is set on the calling thread before verification starts off the
                    // main thread.
                    CoroutineScope(ioDispatcher).launch {
                        verifyPurchaseHandler.verifyPurchase(purchase)
                    }
                }
            } else {
                processEmptyPurchase(context)
            }
        }
    }

    fun showIAPError(context: Context, errorMessage: String) {
        errorHandler.handle(context, InAppPurchaseException(errorMessage))
    }

    fun updatePurchaseFailed(error: String?) {
        verifyPurchaseResult.value = VerifyPurchaseState.Failed(error = error)
        loginManager.clearVerifyPurchaseCallback()
    }

    fun updatePurchaseSuccess() {
        verifyPurchaseResult.value = VerifyPurchaseState.Success
        loginManager.clearVerifyPurchaseCallback()
        // On success, the campaign and keyword data are cleared as well.
        campaignUseCase.clearData()
        keywordRepo.clearData()
    }
}
