package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.inapppurchase.billing.IAPErrorHandler
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListViewModel

/** The in-app purchase product list. */
val productListModule = module {
    factory { iapDialogFactoryProvider(this, it) }
    factory<IAPErrorHandler> { iapErrorHandlerProvider(this, it) }
    viewModel { ProductListViewModel(get(), get(), get()) }
}
