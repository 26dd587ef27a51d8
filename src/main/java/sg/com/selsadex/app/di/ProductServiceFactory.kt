/*
 * Builds the object chosen by an integer selector fixed at construction, in the (Scope,
 * ParametersHolder) shape Koin factory definitions use. Selector 0 reads a fragment and a view
 * model from the call's parameters and picks one of two settings listeners from Play Services and
 * billing checks. Selector 1 resolves an analytics helper from the scope. Selector 2 and every
 * other value construct objects that take no arguments.
 */
package sg.com.selsadex.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.analytics.ZBReaderClubAnalyticManager
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.utils.androidversionprovider.AndroidVersionProviderImpl
import sg.com.selsadex.app.utils.connectivity.ConnectivityHelperImpl
import sg.com.selsadex.app.views.bnavigation.account.AccountViewModel
import sg.com.selsadex.app.views.bnavigation.account.listeners.SettingClickListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.SettingEshopClickListener

/**
 * Creates the product service selected by [selector].
 */
class ProductServiceFactory(private val selector: Int) : (Scope, ParametersHolder) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return when(selector) {
            0 -> {
                // Parameters are read by position, so callers must pass the fragment at index 0
                // and the view model at index 1.
                val baseFragment = parametersHolder.elementAt<BaseFragment>(0, BaseFragment::class)
                val accountViewModel = parametersHolder.elementAt<AccountViewModel>(1, AccountViewModel::class)
                if (Utils.isGooglePlayServicesAvailable() && BillingUtils.isIABEnable(scope.get<RemoteConfigProvider>())) {
                    SettingClickListener(accountViewModel, baseFragment)
                } else {
                    // Falls back to the e-shop listener when Play Services or in-app billing are unavailable.
                    SettingEshopClickListener(accountViewModel, baseFragment)
                }
            }
            // The helper is resolved from the given scope, so it must be registered there before
            // this selector is used.
            1 -> ZBReaderClubAnalyticManager(scope.get<AnalyticHelper>())

            2 -> AndroidVersionProviderImpl()

            else -> ConnectivityHelperImpl()
        }
    }
}
