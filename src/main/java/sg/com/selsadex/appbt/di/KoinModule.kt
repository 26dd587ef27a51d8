// One facade class with KoinModuleKt.kt, which names it KoinModuleKt too.
@file:JvmName("KoinModuleKt")
@file:JvmMultifileClass

package sg.com.selsadex.appbt.di

import androidx.fragment.app.Fragment
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.BuildConfig
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.BaseConnectedDevicesViewModel
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.WebLoginConnectedDevicesViewModel
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverErrorHandler
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverParentViewImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverViewImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.EshopCoverErrorHandler
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.IapCoverErrorHandler
import sg.com.selsadex.appbt.views.brightcove.BrightCovePlayerListener
import sg.com.selsadex.appbt.views.brightcove.BrightCovePlayerListenerImpl
import sg.com.selsadex.appbt.views.brightcove.BrightCoveVideoManager
import sg.com.selsadex.appbt.views.brightcove.BrightCoveView
import sg.com.selsadex.appbt.views.brightcove.BrightCoveViewImpl
import sg.com.selsadex.app.views.brightcove.BrightCoveViewModel
import sg.com.selsadex.app.views.brightcove.BrightCoveView as AppBrightCoveView
import sg.com.selsadex.app.views.brightcove.BrightCoveViewImpl as AppBrightCoveViewImpl
import sg.com.selsadex.app.views.brightcove.BrightCovePlayerListener as AppBrightCovePlayerListener
import sg.com.selsadex.app.views.brightcove.BrightCovePlayerListenerImpl as AppBrightCovePlayerListenerImpl
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.PortraitVideoViewModel
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.ScrollablePortraitVideoActivityView
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.ScrollablePortraitVideoActivityViewImpl
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view.PortraitVideoView
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.impl.PortraitVideoViewImpl
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.view.ScrollablePortraitVideoView
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments.impl.ScrollablePortraitVideoViewImpl
import sg.com.selsadex.appbt.views.brightcove.usecase.LinkedSectionNavigationUseCase
import sg.com.selsadex.app.views.brightcove.usecase.OpenVideoByProviderUseCase
import sg.com.selsadex.appbt.views.brightcove.usecase.VideoAudioMuteManager
import sg.com.selsadex.app.views.category.CategoryView
import sg.com.selsadex.app.views.category.CategoryViewImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverParentView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverViewModel
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverViewPagerAdapter
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfView
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfViewImpl
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.ZipDownloadMapper
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo.DownloadedPdfDataStore
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo.DownloadedPdfDataStoreImpl
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo.DownloadedPdfRepo
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo.DownloadedPdfRepoImpl
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewmodel.DownloadedPdfViewModel
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik
import sg.com.selsadex.platformdata.enums.Publication

/**
 * Declares the Koin modules that build the video player, category, connected-devices, ePaper cover
 * and downloaded-PDF screens. A `factory` makes a new instance on every request, a `single` makes
 * one instance shared by every requester in the container, and `viewModel` ties the instance to
 * the requesting owner's ViewModel store. Each `get()` is resolved by the parameter type at the
 * point where it is called, so a `single` keeps whatever it received at its first creation.
 * Definitions written with a destructured lambda need values passed in through `parametersOf`, in
 * the declared order.
 */
val brightCoveModule = module {
    // Every injection gets a new use case, and its dependency is resolved again each time.
    factory<OpenVideoByProviderUseCase> { OpenVideoByProviderUseCase(get()) }

    factory<LinkedSectionNavigationUseCase> { LinkedSectionNavigationUseCase() }

    // Every requester shares this one `VideoAudioMuteManager`.
    single<VideoAudioMuteManager> { VideoAudioMuteManager() }

    factory<ScrollablePortraitVideoActivityView> {
        ScrollablePortraitVideoActivityViewImpl()
    }

    single<BrightCovePlayerListener> {
        BrightCovePlayerListenerImpl(get())
    }

    factory<ScrollablePortraitVideoView> {
        ScrollablePortraitVideoViewImpl()
    }

    factory<PortraitVideoView> {
        PortraitVideoViewImpl(get())
    }

    factory<BrightCoveView> {
        // The appbt listener type is named here explicitly. The app family's listener is a
        // separate type under its own key, so the two never replace each other.
        BrightCoveViewImpl(get<BrightCovePlayerListener>())
    }

    // The app family's player screen (the one ActivityLauncherImpl and the media section feed open).
    single<AppBrightCovePlayerListener> { AppBrightCovePlayerListenerImpl(get()) }
    factory<AppBrightCoveView> { AppBrightCoveViewImpl(get()) }

    // Each request gets its own emitter, so two consumers never share one through this definition.
    factory<EventEmitter> { EventEmitterImpl() }

    // A new `Catalog` is built on each request. Its `get()` is resolved by the builder's parameter
    // type, which is a fresh `EventEmitter` from the factory above. The account ID is converted
    // with `toString()` before it is passed in.
    factory<Catalog> {
        Catalog.Builder(get(), BuildConfig.BRIGHCOVE_ACCOUNT_ID.toString())
            .setPolicy(BuildConfig.BRIGHTCOVE_POLICY)
            .build()
    }

    // This is a plain `factory`, so it is not kept in a ViewModel store, and every injection gets
    // a new instance.
    factory<BrightCoveViewModel> {
        BrightCoveViewModel()
    }

    factory<PortraitVideoViewModel> {
        PortraitVideoViewModel()
    }

    single<BrightCoveVideoManager> { BrightCoveVideoManager() }

    // The app family's player screens resolve their own family's types.
    factory { sg.com.selsadex.appbt.views.brightcove.usecase.OpenVideoByProviderUseCase(get()) }
    single { sg.com.selsadex.app.views.brightcove.usecase.VideoAudioMuteManager() }
    single { sg.com.selsadex.app.views.brightcove.BrightCoveVideoManager() }
    viewModel { sg.com.selsadex.app.views.brightcove.portraitVideo.PortraitVideoViewModel() }
    factory<sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.view.ScrollablePortraitVideoView> {
        sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.impl.ScrollablePortraitVideoViewImpl()
    }
}

val categoryModule  = module {
    factory<CategoryView> {
        CategoryViewImpl()
    }
}

val connectedDevicesModule = module {
    // Only `BaseConnectedDevicesViewModel` is bound here. A request for
    // `WebLoginConnectedDevicesViewModel` by its own type does not match this definition.
    viewModel<BaseConnectedDevicesViewModel> {
        WebLoginConnectedDevicesViewModel(
            get()
        )
    }
}

val coverModule = module {
    factory { sg.com.selsadex.appbt.views.bnavigation.epaper.cover.usecase.ProgressDialogUseCase() }
    // Being a `factory`, each `CoverViewModel` built below gets its own analytics manager.
    factory {
        CoverAnalyticManager(
            get(),
            get()
        )
    }
    // In-app billing is used only with Play Services and the remote-config switch on
    factory<CoverErrorHandler> {
        // The check runs on every resolution, so a change in either condition affects the next
        // handler created. For example, with Play Services present but the switch off, an
        // `EshopCoverErrorHandler` is returned.
        if (Utils.isGooglePlayServicesAvailable() && BillingUtils.isIABEnable(get())) {
            IapCoverErrorHandler(iapAnalyticManager = get())
        } else {
            EshopCoverErrorHandler()
        }
    }
    // The fragment must come from `parametersOf` at the injection site. If none is passed, Koin
    // fails with a missing-parameter error.
    factory<CoverView> { (fragment: Fragment) ->
        CoverViewImpl(fragment, get())
    }

    factory<CoverParentView> { (fragment: Fragment) ->
        CoverParentViewImpl(fragment)
    }
    // This is the app family's `CoverParentView`, keyed separately from the appbt one above, so
    // each family resolves its own implementation.
    factory<sg.com.selsadex.app.views.bnavigation.epaper.cover.CoverParentView> { (fragment: Fragment) ->
        sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverParentViewImpl(fragment)
    }
    // Koin passes these parameters in order from parametersOf at the injection site, so callers
    // must give the fragment first and the list second.
    factory { (fragment: Fragment, publications: List<Publication>) ->
        CoverViewPagerAdapter(
            fragment,
            publications
        )
    }
    // Despite its name, `publications` is a single `Publication` and must be the first
    // `parametersOf` value. The other four dependencies are resolved by explicit type.
    viewModel { (publications: Publication) ->
        CoverViewModel(
            publications,
            get<DalvoVik>(),
            get<ZipDownloader>(),
            get<CoverAnalyticManager>(),
            get<LoginManager>()
        )
    }
}

/**
 * Wires the downloaded-PDF screen. The data store and the repository are both singletons, so every
 * `DownloadedPdfViewModel` works against the same repository and data store.
 */
val downloadedPdfModule = module {
    factory<DownloadedPdfView> {
        DownloadedPdfViewImpl()
    }
    factory {
        ZipDownloadMapper()
    }
    single<DownloadedPdfDataStore> {
        DownloadedPdfDataStoreImpl()
    }
    // Its three dependencies are resolved once, at first creation. A `ZipDownloadMapper` it
    // receives therefore stays with the repository for the container's lifetime.
    single<DownloadedPdfRepo> {
        DownloadedPdfRepoImpl(get(), get(), get())
    }
    // All four constructor arguments are resolved by type, in parameter order, when the owner
    // first requests the ViewModel.
    viewModel {
        DownloadedPdfViewModel(get(), get(), get(), get())
    }
}
