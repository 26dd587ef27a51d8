package sg.com.selsadex.app.inapppurchase

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.InAppPurchaseException
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.inapppurchase.billing.IAPErrorHandler
import sg.com.selsadex.app.inapppurchase.verify.VerifyPurchaseHandler
import sg.com.selsadex.app.inapppurchase.verify.VerifyPurchaseState
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.states.VerifyPurchaseLogoutState

class InAppPurchaseManager(
    private val context: Context,
    private val loginManager: LoginManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KoinComponent {
    /**
     * Koin resolves this lazily, but verifyPurchaseHandler reads it during construction.
     * RemoteConfigProvider must therefore be registered before this manager is created.
     */
    private val remoteConfigProvider by inject<RemoteConfigProvider>()

    private val verifyPurchaseHandler: VerifyPurchaseHandler =
        VerifyPurchaseHandler(context, loginManager, remoteConfigProvider)

    private val verifyPurchaseResult = MutableLiveData<VerifyPurchaseState>()

    private val iapErrorHandler: IAPErrorHandler by inject()

    /**
     * Method to get product ids from remote config and return list of product ids.
     *
     * @return list of product ids.
     */
    fun getProductIdsFromRemoteConfig(): List<String> {
        // Ids keep the config order, and duplicates are kept. An empty config gives an empty list.
        val productIds = mutableListOf<String>()
        val iapProductsConfig =
            remoteConfigProvider.getIAPProductsConfig(context, "in_app_purchase_products")

        iapProductsConfig.forEach { iapProductConfig ->
            productIds.add(iapProductConfig.productId)
        }
        return productIds
    }

    /**
     *
     * Observe the verify purchase result LiveData.
     *
     * @param lifecycleOwner LifecycleOwner to observe the LiveData.
     * @param observer Observer<VerifyPurchaseState> to handle the result.
     */
     fun observeVerifyPurchaseResultData(lifecycleOwner: LifecycleOwner, observer: Observer<VerifyPurchaseState>) {
        // Resetting to Default first stops a new observer from receiving the previous Success or
        // Failed result, which LiveData would otherwise replay.
        verifyPurchaseResult.value = VerifyPurchaseState.Default
        verifyPurchaseResult.observe(lifecycleOwner, observer)
    }

    /**
     * If the stored purchaseToken is not empty, shows an IAP error (when a context is given)
     * and changes state to [VerifyPurchaseLogoutState].
     */
    fun processEmptyPurchase(context: Context? = null) {
        // An empty stored token means there is no IAP session, so nothing is shown and the login
        // state is unchanged.
        if (loginManager.userSession.inAppPurchaseData.purchaseToken.isNotEmpty()) {
            if (context != null) {
                iapErrorHandler.handle(context, InAppPurchaseException())
            }
            loginManager.changeState(VerifyPurchaseLogoutState(loginManager))
        }
    }

    /**
     * Processes the user's IAP subscription entitlements based on the list of purchases.
     * It checks each purchase's status and current subscription data and initiates
     * a server verification if necessary.
     *
     * If the purchase is entitled, this method updates the verifyPurchaseResult to
     * [VerifyPurchaseState.Processing] when this is an updated purchase event, or when the
     * purchase token differs from the current subscription data and the user has clicked
     * restore purchase.
     *
     * For non-entitled or invalid purchases, it handles them through [processEmptyPurchase].
     *
     * @param context Context used to show the IAP error for non-entitled purchases.
     * @param purchases List of Google Play purchases, each containing a token and state.
     * @param isUpdatedPurchase Boolean flag indicating if this is an updated purchase event.
     */
    fun processIAPUserEntitlement(
        context: Context,
        purchases: List<Purchase>,
        isUpdatedPurchase: Boolean
    ) {
        purchases.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Verify when this is a new purchase event, or on restore when Play's token
                // differs from the stored one. A restore with the same token skips verification.
                val shouldVerifyPurchase = isUpdatedPurchase ||
                        (loginManager.userSession.inAppPurchaseData.purchaseToken != purchase.purchaseToken
                                && loginManager.userSession.userRestorePurchaseClick)
                if (shouldVerifyPurchase) {
                    // Assigning value requires the main thread, so this method must be called from
                    // it.
                    verifyPurchaseResult.value = VerifyPurchaseState.Processing
                    // Each purchase gets a new scope that this class never cancels, so
                    // verification continues even if the caller's screen goes away.
                    val coroutineScope = CoroutineScope(ioDispatcher)
                    coroutineScope.launch {
                        verifyPurchaseHandler.verifyPurchase(purchase)
                    }
                }
            } else {
                // Runs once for every entry not in the PURCHASED state, such as a pending one. An
                // empty purchases list triggers nothing.
                processEmptyPurchase(context)
            }
        }
    }

    /**
     * Method to update purchase state when purchase is failed.
     */
    fun updatePurchaseFailed(error: String?) {
        // A null error is passed through unchanged to the Failed state.
        verifyPurchaseResult.value =
            VerifyPurchaseState.Failed(error)
        loginManager.clearVerifyPurchaseCallback()
    }

    /**
     * Method to update purchase state when purchase is successful.
     */
    fun updatePurchaseSuccess() {
        verifyPurchaseResult.value = VerifyPurchaseState.Success
        loginManager.clearVerifyPurchaseCallback()
    }

    fun showIAPError(context: Context, errorMessage: String) {
        iapErrorHandler.handle(context, InAppPurchaseException(errorMessage))
    }

    companion object {
        const val ERROR = "InAppPurchaseManager_Error"
    }
}
