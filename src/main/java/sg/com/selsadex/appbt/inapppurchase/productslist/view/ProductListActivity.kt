/*
 * Hosts the product list screen: it renders ProductListScreen in Compose, then connects the view
 * model's product data and UI events, billing purchase updates and purchase verification results
 * to observers, each given this activity as lifecycle owner. Purchases are queried again on every
 * resume, and the dialog use case is cleaned up when the activity is destroyed.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseManager
import sg.com.selsadex.appbt.inapppurchase.billing.IBillingClientManager
import sg.com.selsadex.appbt.inapppurchase.billing.PurchasesObserver
import sg.com.selsadex.appbt.inapppurchase.productslist.view.observers.ProductListUIEventObserver
import sg.com.selsadex.appbt.inapppurchase.verify.VerifyPurchaseResultObserver
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bookmarks.OnViewListener
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase

class ProductListActivity : BaseActivity() {

    /**
     * Obtained through Koin, so it belongs to this activity's view model store rather than to the
     * field.
     */
    private val viewModel: ProductListViewModel by viewModel()

    private val billingClientManager: IBillingClientManager by inject()
    private val inAppPurchaseManager: InAppPurchaseManager by inject()
    private val displayingDialogUseCase: DisplayingDialogUseCase by inject()
    private val activityLauncher: ActivityLauncher by inject()
    companion object {
        const val LOADING = "ProductListLoading"
        const val ERROR_DIALOG = "ProductListErrorDialog"

    /**
     * Launch the [ProductListActivity] from the [activity]
     *
     * @param activity The activity that starts [ProductListActivity]
     * @param requestCode request code passed to startActivityForResult
     */
        fun launch(activity: Activity, requestCode: Int = 0) {
        // Started for a result, so the caller receives the outcome in onActivityResult under
        // requestCode, which is 0 unless given.
        val intent = Intent(activity, ProductListActivity::class.java)
        activity.startActivityForResult(intent, requestCode)
    }
}

    /**
     * Handed to the Compose screen; a back action from the UI finishes this activity.
     */
    private val onViewListener = object : OnViewListener {
        override fun backPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ProductListScreen(viewModel, onViewListener, displayingDialogUseCase)
        }
        // Observers are attached after setContent, all inside onCreate, so each is registered once
        // per activity instance.
        viewModel.observeProductItems(this)
        billingClientManager.observePurchases(this, PurchasesObserver(this, inAppPurchaseManager))
        inAppPurchaseManager.observeVerifyPurchaseResultData(this, VerifyPurchaseResultObserver(this))
        // Handles the events posted by the view model, using the launcher for pages and the
        // billing client for the purchase flow.
        viewModel.observerProductListUIEvent(this, ProductListUIEventObserver(this, activityLauncher, billingClientManager))
        viewModel.sendScreenViewAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, releasing whatever the dialog use case holds for this
        // screen.
        displayingDialogUseCase.cleanup()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes purchases each time the screen returns to the foreground, not only on first
        // creation.
        billingClientManager.queryPurchases()
    }
}
