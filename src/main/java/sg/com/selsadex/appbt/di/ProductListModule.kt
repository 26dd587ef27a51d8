package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseManager
import sg.com.selsadex.appbt.inapppurchase.billing.BillingClientManager
import sg.com.selsadex.appbt.inapppurchase.billing.IAPErrorHandler
import sg.com.selsadex.appbt.inapppurchase.billing.IBillingClientManager
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListViewModel

/** The in-app purchase product list. */
val productListModule = module {
    single { InAppPurchaseManager(androidContext(), get()) }
    single<IBillingClientManager> { BillingClientManager(androidContext(), get()) }
    factory { iapDialogFactoryProvider(this, it) }
    factory<IAPErrorHandler> { iapErrorHandlerProvider(this, it) }
    viewModel { ProductListViewModel(get(), get(), get()) }
}
