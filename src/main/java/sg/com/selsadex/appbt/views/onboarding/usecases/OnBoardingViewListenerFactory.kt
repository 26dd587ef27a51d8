/*
 * Builds the onboarding view listener and chooses how subscribing is handled. In-app billing is
 * used when Google Play services are available and BillingUtils.isIABEnable returns true for the
 * remote config provider; otherwise the eshop strategy is used. create puts the chosen subscribe
 * strategy and a web login strategy into a fresh OnBoardingFragmentViewListener.
 * getSubscribeStrategy repeats the same check to return a strategy on its own.
 */
package sg.com.selsadex.appbt.views.onboarding.usecases

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.OnBoardingFragmentViewListener
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.SubscribeStrategy
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.impl.login.WebLoginStrategy
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.impl.subscribe.EshopSubscribeStrategy
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.impl.subscribe.InAppBillingSubscribeStrategy
import sg.com.selsadex.appbt.views.onboarding.listeners.OnViewListener

class OnBoardingViewListenerFactory(
  private val tncUseCase: TncUseCase,
  private val fragment: BaseFragment,
  private val launcher: ActivityLauncher,
  private val remoteConfigProvider: RemoteConfigProvider
) {
  fun create(): OnViewListener {
    val viewListener =
      OnBoardingFragmentViewListener(fragment, tncUseCase, launcher)
    // Because of &&, isIABEnable is not consulted when Play services are unavailable.
    if(Utils.isGooglePlayServicesAvailable() && BillingUtils.isIABEnable(remoteConfigProvider)) {
      viewListener.setSubscribeStrategy(InAppBillingSubscribeStrategy())
    }else{
      viewListener.setSubscribeStrategy(EshopSubscribeStrategy())
    }
    viewListener.setLoginStrategy(WebLoginStrategy())
    return viewListener
  }

  fun getSubscribeStrategy() :SubscribeStrategy? {
    // Runs the same check as create again on each call; both branches build an object, so the
    // result is never null.
    return if(Utils.isGooglePlayServicesAvailable() && BillingUtils.isIABEnable(remoteConfigProvider))
      InAppBillingSubscribeStrategy() else EshopSubscribeStrategy()
  }
}
