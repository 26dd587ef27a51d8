/*
 * Holds the product list screen state and turns user actions into one-off UI events and analytics
 * calls. The repository is given the mutable state flow, so it can publish updates that the screen
 * reads through the read-only productStateFlow. Product fetching starts on construction.
 * observeProductItems must then be called with a lifecycle owner so the repository can observe
 * product details, and observerProductListUIEvent registers the screen's handler for posted
 * events.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.app.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.app.inapppurchase.productslist.ProductListingViewState
import sg.com.selsadex.app.inapppurchase.productslist.repo.ProductListRepoImpl
import sg.com.selsadex.app.model.BillingProductData
import sg.com.selsadex.loginmodule.LoginManager

/**
 * View Model of Product List Screen
 */
class ProductListViewModel(
    context: Context,
    analyticManager: InAppPurchaseAnalyticsManager,
    loginManager: LoginManager,
) : ViewModel() {
    private val analyticsManager = analyticManager
    private val loginManager = loginManager
    private val mutableProductState = MutableStateFlow<ProductListingViewState>(ProductListingViewState.Loading)
    val productStateFlow: StateFlow<ProductListingViewState> = mutableProductState.asStateFlow()

    private val uiEvents = SingleLiveEvent<ProductListUIEvent>()
    private val repository = ProductListRepoImpl(context, mutableProductState)

    init {
        mutableProductState.value = ProductListingViewState.Loading
        repository.getProductList()
    }

    fun observeProductItems(lifecycleOwner: LifecycleOwner) {
        repository.observeProductDetails(lifecycleOwner)
    }

    fun sendScreenViewAnalytics() {
        analyticsManager.sendScreenView()
    }

    fun sendSubscribeNowClickEvent() {
        analyticsManager.sendSubscribeNowClickEvent()
    }

    fun getProductItem(position: Int): BillingProductData? {
        return repository.getProductItem(position)
    }

    fun onRestorePurchase() {
        // The session's stored purchase id is sent as the product id for the subscription page,
        // and the session is then flagged to record that restore was tapped.
        uiEvents.postValue(ProductListUIEvent.OpenGooglePlaySubscriptionPage(loginManager.userSession.inAppPurchaseData.purchaseId))
        loginManager.userSession.userRestorePurchaseClick = true
    }

    fun onSubscribe(position: Int) {
        // When no product exists at the position, neither the billing event nor the click
        // analytics is sent.
        getProductItem(position)?.let {
            uiEvents.postValue(ProductListUIEvent.LaunchPurchaseBillingFlow(it))
            sendSubscribeNowClickEvent()
        }
    }

    fun launchTcn() {
        uiEvents.postValue(ProductListUIEvent.LaunchTNC)
    }

    fun launchPrivacyPolicy() {
        uiEvents.postValue(ProductListUIEvent.LaunchPrivacyPolicy)
    }

    fun observerProductListUIEvent(lifecycleOwner: LifecycleOwner, observer: Observer<ProductListUIEvent>) {
        uiEvents.observe(lifecycleOwner, observer)
    }
}
