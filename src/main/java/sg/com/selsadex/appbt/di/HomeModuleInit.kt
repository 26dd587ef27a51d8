package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.bnavigation.SectionFooterSubscriberClickListener
import sg.com.selsadex.appbt.views.bnavigation.home.HomeView
import sg.com.selsadex.appbt.views.bnavigation.home.HomeViewImpl
import sg.com.selsadex.appbt.views.bnavigation.home.HomeViewTabletImpl
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.views.bnavigation.home.HomeViewModel

val homeModule = module {

    // Factory scope: every injection gets a new HomeView, and the view model below is also never
    // shared.
    factory { HomeViewFactory.instance(this, it) }
    factory { HomeViewModelFactory.instance(this, it) }
    factory<sg.com.selsadex.appbt.views.bnavigation.home.BaseHomeAnalyticManager> {
        sg.com.selsadex.appbt.views.bnavigation.home.HomeAnalyticManager(get(), get(), get(), get())
    }
    // Bound to the listener interface so callers ask by that type; the concrete class can differ
    // between calls.
    factory<SectionFooterSubscriberClickListener> { SectionFooterClickFactory.instance(this, it) }
    // The app family's feed click listeners ask for theirs, chosen the same way.
    factory<sg.com.selsadex.app.views.bnavigation.SectionFooterSubscriberClickListener> {
        if (Utils.isGooglePlayServicesAvailable() && BillingUtils.isIABEnable(get<RemoteConfigProvider>())) {
            sg.com.selsadex.app.views.bnavigation.SectionFooterSubscriberClickImpl()
        } else {
            sg.com.selsadex.app.views.bnavigation.SectionFooterSubscriberEshopClickImpl()
        }
    }
}

/**
 * Same shape as a Koin definition lambda; scope and parameters are passed through but unused.
 */
private class HomeViewFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeView = with(scope) {
        if (Utils.isTablet()) HomeViewTabletImpl(get(), get(), get(), get()) else HomeViewImpl(get(), get(), get(), get())
    }

    companion object {
        @JvmStatic
        val instance = HomeViewFactory()
    }
}

private class HomeViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    companion object {
        @JvmStatic
        val instance = HomeViewModelFactory()
    }
}
