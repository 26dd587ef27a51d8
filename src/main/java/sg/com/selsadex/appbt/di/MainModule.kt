package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.base.error.CommonErrorHandler
import sg.com.selsadex.appbt.utils.BottomNavViewUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.connectivity.ConnectivityHelper
import sg.com.selsadex.appbt.utils.connectivity.ConnectivityHelperImpl
import sg.com.selsadex.appbt.views.bnavigation.main.MainView
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStore
import sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastDataStoreImpl
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastClickListener
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastClickListenerImpl
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastMessageProvider
import sg.com.selsadex.podcast.PodcastService
import sg.com.selsadex.podcast.PodcastServiceImpl
import unnamed.MainActivitySharedViewModel

/** The bottom-navigation host, in both families (the app family's MainActivity is the start's). */
val mainModule = module {
    factory<MainView> { MainViewFactory.instance(this, it) as MainView }
    factory<BottomNavViewUtils> {
        (if (Utils.isTablet()) BottomNavViewUtilsTabletDefinition(this, it)
        else BottomNavViewUtilsDefinition(this, it)) as BottomNavViewUtils
    }
    factory<CommonErrorHandler> { CommonErrorHandler(get(), get(), get()) }
    single<ConnectivityHelper> { ConnectivityHelperImpl() }

    factory { sg.com.selsadex.appbt.utils.ZbBottomNavViewUseCase() }
    single { sg.com.selsadex.app.utils.dialog.AppCustomDialogController() }
    // A screen's bottom-navigation visibility, made with its fragment (BaseFragment).
    factory<sg.com.selsadex.platformdata.interfaces.BottomNavVisibilityHandler> { params ->
        sg.com.selsadex.app.views.bnavigation.BottomNavVisibilityHandlerImpl(params.get())
    }
    // The notification permission request of a screen, made with its activity (BaseFragment).
    factory { params -> sg.com.selsadex.app.pushnotification.RequestNotificationUseCase(params.get()) }
    factory { params -> sg.com.selsadex.appbt.pushnotification.RequestNotificationUseCase(params.get()) }
    factory<sg.com.selsadex.app.utils.BottomNavViewUtils> { sg.com.selsadex.app.utils.BottomNavViewUtilsImpl() }
    factory<sg.com.selsadex.app.utils.BottomNavViewTabletUtils> { sg.com.selsadex.app.utils.BottomNavViewUtilsTabletImpl() }
    factory<sg.com.selsadex.app.views.bnavigation.main.MainView> { sg.com.selsadex.app.views.bnavigation.main.impl.MainViewImpl() }
    factory { sg.com.selsadex.app.base.error.CommonErrorHandler(get(), get(), get()) }
    single { sg.com.selsadex.app.base.dialog.CommonDialogFactory() }
    single<sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider> {
        sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProviderImpl(AppModuleDefinition.createRemoteConfig(), get())
    }
    single<sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigManager> {
        sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigManagerImpl(AppModuleDefinition.createRemoteConfig(), get())
    }
    viewModel { sg.com.selsadex.app.views.bnavigation.MainActivityViewModel() }
    single { MainActivitySharedViewModel() }
    viewModel { sg.com.selsadex.app.views.podcast.PodcastVM(get(), get(), get(), get(), get()) }
    viewModel { sg.com.selsadex.app.casting.CastingVM() }
    factory<sg.com.selsadex.app.views.podcast.QueuedPodcastsPlayerUseCase> {
        sg.com.selsadex.app.views.podcast.impl.CommonQueuedPodcastsPlayerUseCaseImpl()
    }

    // The podcast player that MainActivity hosts: the podcast library's service, the store of the podcasts it
    // lists, and the manager that BTApplication sets up with the media session.
    single<PodcastService> { PodcastServiceImpl() }
    single<PodcastDataStore> { PodcastDataStoreImpl() }
    single { PlaySectionAnalyticsManager(get(), get()) }
    single<PodcastClickListener> { PodcastClickListenerImpl(get()) }
    single { PodcastMessageProvider(androidContext()) }
    single { PodcastManager(get(), get(), get(), get()) }
    single { sg.com.selsadex.app.views.bnavigation.play.podcast.PodcastManager(get(), get(), get(), get()) }
    viewModel { sg.com.selsadex.appbt.views.podcast.PodcastActionVM(get()) }

    // The podcasts tab: its list view and view model.
    factory<sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListView> {
        sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListViewImpl()
    }
    viewModel { sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListViewModel(get(), get(), get()) }

    // The player fragment's parts, which its providers resolve.
    factory { sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerViewImpl() }
    single { sg.com.selsadex.appbt.views.podcast.PodcastDisplayUseCase() }
    single { sg.com.selsadex.usecase.podcast.PodcastDisplayUseCase() }
    factory { sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.miniplayer.usecases.MiniPlayerMarginUseCase() }
    single { sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler(get(), get(), get(), get()) }
    factory { sg.com.selsadex.appbt.views.podcast.PodcastPlayerAnalyticManager(get(), get()) }
    viewModel { sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreenEventsVM() }
    viewModel { sg.com.selsadex.app.eventbus.viewModel.VisibleScreenEventsVM() }
    viewModel { sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.TimerViewModel(get(), get(), get(), get()) }
    single { sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.TimerAlarm() }
    single<sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.SleepTimerRepo> {
        sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.SleepTimerRepoImpl(get())
    }
    factory<sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.TimerView> {
        sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.TimerViewImpl()
    }
    factory<sg.com.selsadex.app.views.details.usecases.TextToSpeechUseCase> {
        sg.com.selsadex.app.views.details.usecases.TextToSpeechUseCaseImpl(get(), get(), get())
    }
    // The read-aloud engine of the podcast player (PodcastVM, PodcastPlayHandler), in this app's language.
    single { sg.com.selsadex.appbt.di.factory.ViewImplFactory.newTextToSpeech(androidContext()) }

    // The app family's services that its main screen and analytics resolve.
    single { sg.com.selsadex.app.domains.DeviceIdStore(androidContext(), get()) }
    single { sg.com.selsadex.app.views.aaid.RetrieveAdsIdUseCase(androidContext(), get()) }
    factory { sg.com.selsadex.app.views.aaid.RetrieveHuaweiAdsIdUseCase() }
    single { sg.com.selsadex.app.casting.PodcastPlayerEventBus() }
    factory { sg.com.selsadex.app.domains.usecases.IsPubUsingSystemTTSUseCase() }
    // The in-app review prompt, which a finished share of an article asks for.
    single { sg.com.selsadex.app.appreview.AppReviewManager() }
}
