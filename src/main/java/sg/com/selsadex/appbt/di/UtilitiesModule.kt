/*
 * Declares a Koin module that binds utility interfaces to their implementations. The version
 * provider and connectivity helper are singletons shared by every injection. The custom-tab
 * classes are built anew on each request.
 */
package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.appbt.utils.CustomTabAnalyticManager
import sg.com.selsadex.appbt.utils.CustomTabInterceptor
import sg.com.selsadex.appbt.utils.CustomTabInterceptorImpl
import sg.com.selsadex.appbt.utils.androidversionprovider.AndroidVersionProvider
import sg.com.selsadex.appbt.utils.androidversionprovider.AndroidVersionProviderImpl
import sg.com.selsadex.appbt.utils.connectivity.ConnectivityHelper
import sg.com.selsadex.appbt.utils.connectivity.ConnectivityHelperImpl

val utilitiesModule = module {
    // single keeps one instance for the container's lifetime, so any state inside it is shared
    // app-wide.
    single<AndroidVersionProvider> {
        AndroidVersionProviderImpl()
    }

    single<ConnectivityHelper> {
        ConnectivityHelperImpl()
    }

    // The custom tabs: the share receiver's analytics and the address rewrite WebViewUtil applies.
    factory { CustomTabAnalyticManager(get(), get()) }
    factory<CustomTabInterceptor> { CustomTabInterceptorImpl() }
}
