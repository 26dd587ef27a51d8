/*
 * Koin definition that picks the subscribe click handler for a fragment: an in-app billing
 * listener when Play services are available and billing is enabled through remote config,
 * otherwise an e-shop listener.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.home.listeners.ZBSubscribeClickListener
import sg.com.selsadex.appbt.views.bnavigation.home.listeners.ZBSubscribeEshopClickListener

internal object ProductModuleSubscribeClickListenerFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    parametersHolder: ParametersHolder
  ): Any {
    // The BaseFragment must be passed as the first injection parameter, and both branches wrap it.
    val baseFragment: BaseFragment = parametersHolder.elementAt(0, BaseFragment::class)

    // Because && short-circuits, RemoteConfigProvider is resolved only when Play services are
    // available, and ActivityLauncher only in the billing branch.
    return if (Utils.isGooglePlayServicesAvailable() && BillingUtils.isIABEnable(scope.get<RemoteConfigProvider>())) {
      ZBSubscribeClickListener(baseFragment, scope.get<ActivityLauncher>())
    } else ZBSubscribeEshopClickListener(baseFragment)
  }
}
