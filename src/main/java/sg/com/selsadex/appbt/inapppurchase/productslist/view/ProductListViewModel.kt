/*
 * Holds the product list screen's state and turns user actions into one-shot events. On creation
 * it hands its mutable state flow to the repository and starts the product fetch, while the screen
 * reads the same state through getProductStateFlow. Subscribe, restore, terms and privacy actions
 * post ProductListUIEvent values for the activity's observer, and subscribe and screen view also
 * send analytics.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.appbt.inapppurchase.productslist.ProductDetailState
import sg.com.selsadex.appbt.inapppurchase.productslist.repo.ProductListRepoImpl
import sg.com.selsadex.appbt.model.ProductDetail
import sg.com.selsadex.loginmodule.LoginManager

class ProductListViewModel(
    context: Context,
    private val analyticManager: InAppPurchaseAnalyticsManager,
    private val loginManager: LoginManager
) : ViewModel() {

    /**
     * Written with postValue, so events can be sent from any thread; the activity observes them
     * through observerProductListUIEvent.
     */
    private val productUiEvents = SingleLiveEvent<ProductListUIEvent>()

    private val productListRepo: ProductListRepoImpl

    /**
     * Starts in Loading, so the screen has a state before the repository reports anything.
     */
    private val mutableProductState = MutableStateFlow<ProductDetailState>(ProductDetailState.Loading)
    private val productState: StateFlow<ProductDetailState> = mutableProductState.asStateFlow()

    init {
        // Built in init because it needs the constructor context and write access to the state
        // flow.
        productListRepo = ProductListRepoImpl(context, mutableProductState)
        mutableProductState.value = (ProductDetailState.Loading)
        // The fetch starts as soon as the view model exists, before observeProductItems is called
        // by the activity.
        productListRepo.getProductList()
    }

    fun observeProductItems(lifecycleOwner: LifecycleOwner) {
        productListRepo.observeSkuDetails(lifecycleOwner = lifecycleOwner)
    }

    fun observerProductListUIEvent(lifecycleOwner: LifecycleOwner, observer: Observer<ProductListUIEvent>) {
        productUiEvents.observe(lifecycleOwner, observer)
    }

    /**
     * The event carries the purchase id from the logged-in user's session; the restore-click flag
     * is set only after the event is posted.
     */
    fun onRestorePurchase() {
        productUiEvents.postValue(
            ProductListUIEvent.OpenGooglePlaySubscriptionPage(loginManager.userSession.inAppPurchaseData.purchaseId)
        )
        loginManager.userSession.userRestorePurchaseClick = true
    }

    fun onSubscribe(position: Int) {
        // When the repository returns no item for the position, no event is posted and no
        // analytics are sent.
        getProductItem(position)?.run {
            productUiEvents.postValue(ProductListUIEvent.LaunchPurchaseBillingFlow(this))
            sendSubscribeNowClickEvent()
        }
    }

    fun getProductItem(position: Int): ProductDetail? = productListRepo.getProductItem(position)

    fun getProductStateFlow(): StateFlow<ProductDetailState> = productState

    fun launchPrivacyPolicy() {
        productUiEvents.postValue(ProductListUIEvent.LaunchPrivacyPolicy)
    }

    fun launchTcn() {
        productUiEvents.postValue(ProductListUIEvent.LaunchTNC)
    }

    fun sendScreenViewAnalytics() {
        analyticManager.sendScreenView()
    }

    fun sendSubscribeNowClickEvent() {
        analyticManager.sendSubscribeNowClickEvent()
    }
}
