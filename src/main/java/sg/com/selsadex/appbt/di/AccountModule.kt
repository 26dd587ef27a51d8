/*
 * Koin module that wires the account and settings tab for two package trees, appbt and app, which
 * often share a type name such as SettingsView, AccountViewModel or ClickCounter and are told
 * apart by full names. Most appbt bindings hand the Scope and ParametersHolder to a factory
 * object, while app bindings are built inline and fill each constructor slot with get(). Koin
 * resolves each get() by type only when the object is requested, so the order of declarations here
 * does not matter. A factory makes a new instance per request, single keeps one, and viewModel
 * ties one to its owner.
 */
package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.utils.ClickCounter
import sg.com.selsadex.appbt.utils.dialog.DialogFactory
import sg.com.selsadex.appbt.views.bnavigation.account.AccountViewModel
import sg.com.selsadex.appbt.views.bnavigation.account.SettingsAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.account.SettingsView
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.SettingsDownloadedUseCaseImpl
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsDownloadedUseCase

val accountModule = module {
    // One AccountRepo is built on first request and then reused; the caller's parameters are
    // passed on to the factory.
    single<AccountRepo> { AccountRepoFactory.invoke(this, it) }

    factory<SettingsView> { SettingsViewFactory.invoke(this, it) }
    // Requests for either SettingsView type run the same factory.
    factory<sg.com.selsadex.app.views.bnavigation.account.SettingsView> { SettingsViewFactory.invoke(this, it) }

    factory<SettingsAnalyticManager> { SettingsAnalyticManagerFactory.invoke(this, it) }

    viewModel<AccountViewModel> { AccountViewModelFactory.invoke(this, it) }

    // Callers must ask with the configDialog qualifier; a plain DialogFactory request does not
    // match this binding.
    factory<DialogFactory>(named("configDialog")) { ConfigurationDialogFactory.invoke(this, it) }

    factory<ClickCounter> { ClickCounterFactory.invoke(this, it) }
    // Callers pass the action and then the limit through parametersOf; the destructuring is by
    // position, so the order matters.
    factory { (action: () -> Unit, limit: Int) -> sg.com.selsadex.app.utils.ClickCounter(action, limit) }

    factory<SettingsDownloadedUseCase> { SettingsDownloadedUseCaseImpl(get()) }

    // The developer screen, which the account tab's click counter opens.
    viewModel { sg.com.selsadex.app.views.developer.DeveloperViewModel() }

    // The regional settings screen.
    factory<sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase> {
        sg.com.selsadex.app.views.bnavigation.account.usecases.SettingsAppearanceUseCaseImpl(get())
    }
    factory { sg.com.selsadex.app.views.bnavigation.regionselection.RegionSelectionAnalyticManager(get()) }
    viewModel { sg.com.selsadex.app.views.bnavigation.account.regional.RegionalSettingsViewModel(get(), get(), get()) }

    // The app family's account tab (MainActivity's navigation_account) and what its screen asks for.
    viewModel { sg.com.selsadex.app.views.bnavigation.account.AccountViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory<sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase> {
        sg.com.selsadex.app.views.bnavigation.account.usecases.SettingsNotificationUseCaseImpl(get())
    }
    // The app family's account rows.
    factory<sg.com.selsadex.app.views.bnavigation.account.usecases.DefaultSettingItemGenerator> {
        sg.com.selsadex.app.views.bnavigation.account.usecases.SettingItemGenerator(get(), get(), get(), get())
    }
    // Parameters (fragment, view model); in-app billing with Play Services and the IAB switch on, else the e-shop.
    factory<sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener> { (fragment: sg.com.selsadex.app.base.BaseFragment, vm: sg.com.selsadex.app.views.bnavigation.account.AccountViewModel) ->
        if (sg.com.selsadex.appbt.utils.Utils.isGooglePlayServicesAvailable() &&
            sg.com.selsadex.app.inapppurchase.billing.BillingUtils.isIABEnable(get<sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider>())) {
            // Because of &&, the remote config flag is read only when Play Services is available,
            // and both must hold for the billing listener.
            sg.com.selsadex.app.views.bnavigation.account.listeners.SettingClickListener(vm, fragment)
        } else {
            sg.com.selsadex.app.views.bnavigation.account.listeners.SettingEshopClickListener(vm, fragment)
        }
    }
    // The fragment comes from the caller, and the other three arguments come from the container.
    factory<sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener> { (fragment: sg.com.selsadex.app.base.BaseFragment) ->
        sg.com.selsadex.app.views.bnavigation.account.listeners.ReaderClubListener(fragment, get(), get(), get())
    }
    factory { sg.com.selsadex.app.utils.ComposeManager() }
    factory { sg.com.selsadex.app.domains.analytics.ZBReaderClubAnalyticManager(get()) }
}
