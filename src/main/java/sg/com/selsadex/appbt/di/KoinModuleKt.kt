/*
 * Declares the Koin definitions for notifications, onboarding, the bottom-navigation menu and the
 * nav controller; they take effect only once these module values are loaded into Koin. Each get()
 * inside a definition is resolved by the expected type from whichever modules are loaded, so a
 * missing binding fails only when that definition is first requested. A factory returns a new
 * instance on every request, a single shares one instance per Koin container, and a viewModel is
 * kept for the lifetime of the requesting Android ViewModel owner. Two factories need a
 * BaseFragment passed as a runtime parameter when they are resolved.
 */
@file:JvmName("KoinModuleKt")
@file:JvmMultifileClass

package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.app.customisedmenu.CustomisedMenuAnalyticManager
import sg.com.selsadex.app.customisedmenu.CustomisedMenuRepository
import sg.com.selsadex.app.customisedmenu.CustomisedMenuRepositoryImpl
import sg.com.selsadex.app.customisedmenu.CustomisedMenuViewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.domains.usecases.GetMenuSectionsUseCase
import sg.com.selsadex.appbt.domains.usecases.SwitchLocaleUseCase
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.app.pushnotification.firebase.service.usecase.NotificationFirstResponder
import sg.com.selsadex.app.pushnotification.firebase.service.usecase.impl.NotificationFirstResponderImpl
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionDataProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.menu.MenuAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.menu.BaseMenuViewImpl
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView
import sg.com.selsadex.app.views.bnavigation.menu.MenuViewModel
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.CTAMenuClickListener
import sg.com.selsadex.appbt.views.bnavigation.navcontroller.NavControllerView
import sg.com.selsadex.appbt.views.bnavigation.navcontroller.NavControllerViewImpl
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingFragmentViewImpl
import sg.com.selsadex.app.views.details.fragments.listeners.CTAEshopClickListener
import sg.com.selsadex.appbt.views.notification.NotificationView
import sg.com.selsadex.appbt.views.notification.NotificationViewImpl
import sg.com.selsadex.appbt.views.notification.NotificationViewModel
import sg.com.selsadex.appbt.views.onboarding.OnBoardingViewModel
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

val notificationsModule = module {
        // One shared instance, so the NotificationViewModel and any other consumer see the same
        // provider.
        single {
            SubscriptionDataProvider(
                storageProvider = get(),

            )
        }
        // Built with the application context rather than an activity, so each new instance holds
        // no screen-level context.
        factory<NotificationFirstResponder> {
            NotificationFirstResponderImpl(
                context = androidApplication(),
                clock = get(),
            )
        }
        factory<NotificationView> { NotificationViewImpl() }
        viewModel {
            NotificationViewModel(
                subscriptionManager= get(),
                subscriptionDataProvider = get(),
                webViewAnalyticManager = get(),
            )
        }
    }



val onBoardingModule = module {
    // The bind registers this factory under the OnBoardingFragmentView interface as well as the
    // concrete class, so either type resolves it.
    factory {
        OnBoardingFragmentViewImpl()
    } bind sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingFragmentView::class
    // The fragment is taken from the caller's parameters, so the caller must pass a BaseFragment
    // when resolving; the three get() calls are resolved by the constructor's parameter types.
    factory { (fragment: sg.com.selsadex.app.base.BaseFragment) ->
        sg.com.selsadex.appbt.views.onboarding.usecases.OnBoardingViewListenerFactory(get(), fragment, get(), get())
    }
    viewModel {
        OnBoardingViewModel(
            loginManager = get(),
            remoteConfigManager = get(),
        )
    }
}

val menuModule = module {
        factory<MenuView> {
            BaseMenuViewImpl()
        }
        factory {
            MenuAnalyticManager(
                firebaseAnalytics = get(),
                analyticHelper = get()
            )
        }
        viewModel {
            // The arguments are positional, and the explicit type arguments make each get()
            // resolve the type that the constructor expects in that position.
            MenuViewModel(
                get<GetMenuSectionsUseCase>(),
                get<SwitchLocaleUseCase>(),
                get<LoginManager>(),
                get<MenuAnalyticManager>(),
            )
        }
        // In-app purchase flow only when Play Services and IAB are available, otherwise the e-shop listener
        factory<CTAAdsClickListener>(qualifier = named("CTAMenuAdsClickListener")) { (fragment: BaseFragment) ->
            if (Utils.isGooglePlayServicesAvailable() && BillingUtils.isIABEnable(get<RemoteConfigProvider>())) {
                // Because this is a factory, both checks are rerun on every resolution, so a
                // change in either result switches which listener the next request receives.
                CTAMenuClickListener(
                    fragment = fragment,
                    activityLauncher = get(),
                    iapAnalyticManager = get()
                )
            } else {
                // The fragment parameter is not used in this branch.
                CTAEshopClickListener()
            }
        }
        factory { sg.com.selsadex.app.views.reorderablemenu.ReorderableMenuAnalyticManager(get()) }
        // The customised menu screen (CustomisedMenuFragment): its stored order, view model and analytics.
        single<CustomisedMenuRepository> { CustomisedMenuRepositoryImpl(get()) }
        // Receives the repository single, so every instance of this view model shares one
        // repository.
        viewModel { CustomisedMenuViewModel(get()) }
        // The screen name is fixed to the menu screen's value for every instance.
        factory { CustomisedMenuAnalyticManager(get(), ScreenName.MENU.value) }
 }
val navControllerModule = module {
        // A new view is created on each request, with nothing shared between them.
        factory<NavControllerView> { NavControllerViewImpl() }
    }
