package sg.com.selsadex.app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import sg.com.selsadex.app.domains.analytics.ZBReaderClubAnalyticManager
import sg.com.selsadex.app.utils.androidversionprovider.AndroidVersionProvider
import sg.com.selsadex.app.utils.connectivity.ConnectivityHelper
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener

/**
 * The product's own services, as ProductServiceFactory makes them: the account screen's click listener
 * (made with the fragment and its AccountViewModel), the reader club analytics, the Android version and
 * the connectivity helper.
 */
val productModule: Module = module {
    factory<OnSettingsClickListener> { ProductServiceFactory(0)(this, it) as OnSettingsClickListener }
    factory { ProductServiceFactory(1)(this, it) as ZBReaderClubAnalyticManager }
    single<AndroidVersionProvider> { ProductServiceFactory(2)(this, it) as AndroidVersionProvider }
    single<ConnectivityHelper> { ProductServiceFactory(3)(this, it) as ConnectivityHelper }
}
