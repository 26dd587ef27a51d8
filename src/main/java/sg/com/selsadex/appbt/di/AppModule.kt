package sg.com.selsadex.appbt.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import app.koin.definitions.KoinDefinitionFunction
import org.koin.core.definition.Definition
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import sg.com.selsadex.network.util.getBaseUrl
import org.koin.dsl.bind
import org.koin.dsl.module
import sg.com.selsadex.appbt.base.dialog.CommonDialogFactory
import sg.com.selsadex.appbt.casting.PodcastMediaSessionHandler
import sg.com.selsadex.appbt.domains.customtargeting.CustomTargetKeys
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDb
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbManager
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfig
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigManager
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.OnboardingNudgingUseCase
import sg.com.selsadex.appbt.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.appbt.utils.DeepLinkUtils
import sg.com.selsadex.appbt.utils.Lotame
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.utils.dialog.DialogFactory
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.webroute.DeepLinkForInApp
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase
import sg.com.selsadex.appbt.views.podcast.PodcastTimerAlarmReceiver
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory
import android.view.View
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.network.push.PushApi
import sg.com.selsadex.network.rewards.RewardsApiInterface
import sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.AlvatorImpl
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.datetime.clock.SystemClock
import sg.com.selsadex.app.login.ZbAccountManager
import sg.com.selsadex.app.analytic.AnalyticsConstantsProviderImpl
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.FirebaseInstanceProvider
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.impl.FirebaseInstanceProviderImpl
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider

/**
 * The Firebase Remote Config that RemoteConfigProvider and RemoteConfigManager share.
 */
internal object AppModuleDefinition {
    private val remoteConfig: FirebaseRemoteConfig by lazy { RemoteConfig.Builder().build() }

    fun createRemoteConfig(): FirebaseRemoteConfig = remoteConfig
}

/**
 * App-wide services: storage, analytics, remote and realtime config, APIs and dialogs.
 */
val appModule = module {
    single<StorageProvider> { CommonSharedPreferences(androidContext()) }
    // The encrypted store that the login module reads (SharedPreferenceMigrationUseCase, BiometricImpl, ...), as the
    // compiled persistent-storage module body declares it (app/koin/definitions/LambdaDispatcher 4).
    @Suppress("UNCHECKED_CAST")
    single<StorageProvider>(named("encryptedSharedPref"), definition = KoinDefinitionFunction(9) as Definition<StorageProvider>)
    single { MoshiDefinition(this, it) }
    single<Cache>(named("cache")) { CacheDefinition(this, it) as Cache }
    single { firebaseAnalyticsProvider(this, it) }
    single { deviceIdStoreProvider(this, it) }
    single { analyticHelperProvider(this, it) }
    single { appDatabaseProvider(this, it) }
    single { SphAnalyticTrackerDefinition(this, it) }
    single<Alvator> { AlvatorImpl(androidContext()) }
    single<Clock> { SystemClock() }
    single { ZbAccountManager(get()) }

    // The app family's analytics, which its screens and analytic managers resolve.
    single<AnalyticsConstantsProvider> { AnalyticsConstantsProviderImpl() }
    single<FirebaseInstanceProvider> { FirebaseInstanceProviderImpl(get()) }
    single { sg.com.selsadex.app.domains.AnalyticHelper(get(), get(), get(), get()) }
    single { sg.com.selsadex.app.analytic.SphAnalyticTracker() }
    factory<sg.com.selsadex.bigbrother.bookmarks.BookmarksAnalyticManager> {
        sg.com.selsadex.app.views.bookmarks.BookmarksAnalyticManagerImpl(get())
    }
    // The home tab's analytics: reader club and in-app purchase prompts (ViewPagerHomeFragment, BaseViewPagerHomeFragment).
    factory { sg.com.selsadex.appbt.domains.analytics.ZBReaderClubAnalyticManager(get(), get()) }
    factory { sg.com.selsadex.appbt.inapppurchase.InAppPurchaseAnalyticsManager(get(), get()) }
    factory { sg.com.selsadex.app.inapppurchase.InAppPurchaseAnalyticsManager(get()) }
    // The section feed's author analytics (SectionFeedViewModel).
    factory { sg.com.selsadex.app.views.AuthorAnalyticManager(get()) }

    single<RemoteConfigProvider> { RemoteConfigProviderDefinition(this, it) }
    single<RemoteConfigManager> { RemoteConfigManagerDefinition(this, it) as RemoteConfigManager }
    single { FirebaseDatabaseDefinition(this, it) }
    single<RealtimeDb> { FirebaseDatabaseWrapperDefinition(this, it) }
    single { RealtimeDbConfigProviderDefinition(this, it) }
    single { RealtimeRemoteConfigProviderDefinition(this, it) }
    single<RealtimeDbManager> { RealtimeDbManagerDefinition(this, it) as RealtimeDbManager }
    single { SyncCSSRealtimeRemoteConfigChangeCallbackDefinition(this, it) }
    single { NewRelicAccessTokenRemoteConfigChangeCallbackDefinition.instance(this, it) }
    single { OutbrainPartnerKeyRemoteConfigChangeCallbackDefinition.instance(this, it) }
    single { PdfRadaeeInfoRemoteConfigChangeCallbackDefinition.instance(this, it) }
    single { OneSignalAppIdRemoteConfigChangeCallbackDefinition.instance(this, it) }
    single { MyStOnboardingNudgingRemoteConfigChangeCallbackDefinition(this, it) }
    single { OnboardingNudgingUseCase(get(), get(), get(), get()) }

    single { WelredorDefinition(this, it) }
    single { WelredorPageTrackerDefinition(this, it) }
    single<sg.com.selsadex.bigbrother.welredor.WelredorPageTracker> { sg.com.selsadex.bigbrother.welredor.WelredorPageTrackerImpl() }
    // GfK site measurement, which every screen view reports to, at the address and media id AppConstants give.
    single { sg.com.selsadex.bigbrother.gfk.GfkSiteTracker(androidContext(), sg.com.selsadex.appbt.utils.GFK_SITE_TRACKING_URL, sg.com.selsadex.appbt.utils.GFK_SITE_TRACKING_MEDIA_ID) }
    single<CustomTargetKeyProvider> { CustomTargetKeysDefinition(this, it) as CustomTargetKeys }
    single<ActivityLauncher> { activityLauncherProvider(this, it) }
    single<DeepLinkUtils> { DeepLinkUtilsImplDefinition(this, it) }
    // The app family's launcher and deep links, which its screens, tabs and web view clients inject, with what
    // they resolve: the login response, the article list limit, the portrait video start, the in-app
    // navigation rules, the retail link converter and the article analytics.
    single<sg.com.selsadex.app.views.bnavigation.ActivityLauncher> { sg.com.selsadex.app.views.bnavigation.ActivityLauncherImpl() }
    single<sg.com.selsadex.app.utils.DeepLinkUtils> { sg.com.selsadex.app.utils.DeepLinkUtilsImpl() }
    single { sg.com.selsadex.app.views.login.WebLoginResponseHandler() }
    single { sg.com.selsadex.appbt.views.login.WebLoginResponseHandler() }
    factory { sg.com.selsadex.usecase.articles.ArticleInfoLimitUseCase() }
    factory<sg.com.selsadex.app.views.brightcove.portraitVideo.StartPortraitVideoActivityUseCase> {
        sg.com.selsadex.app.views.brightcove.portraitVideo.CommonStartPortraitVideoActivityUseCaseImpl()
    }
    factory { sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase() }
    single { sg.com.selsadex.app.utils.deeplink.RetailLinkConverter(androidContext(), get()) }
    factory { sg.com.selsadex.app.views.details.ArticleDetailsAnalyticManager(get(), get(), get(), get()) }
    single<DeepLinkForInApp> { DeepLinkForInAppDefinition.instance(this, it) }
    single { DeeplinkAnalyticsManagerDefinition(this, it) }
    single { WebViewUtilDefinition(this, it) as WebViewUtil }
    single { VideoPlayerEventBusDefinition(this, it) }
    single { sg.com.selsadex.app.casting.VideoPlayerEventBus() }
    single { PodcastPlayerEventBusDefinition(this, it) as sg.com.selsadex.appbt.casting.PodcastPlayerEventBus }
    single { PodcastFeaturesManagerDefinition(this, it) } bind sg.com.selsadex.appbt.domains.usecases.BasePodcastFeaturesManager::class
    single { SharedVideoViewModelDefinition(this, it) }
    // The sleep timer's alarm pauses the player: BhTimerAlarmReceiver does that work; the factory's TimerAlarmReceiver
    // ignores the alarm.
    single<PodcastTimerAlarmReceiver> { sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.BhTimerAlarmReceiver() }
    single { PodcastMediaSessionHandler() }
    single { Lotame(get()) }
    // The app family's audience tracker (its AnalyticManager's screen views), with the client id, publication and
    // platform that this family's Lotame tracks under.
    single {
        sg.com.selsadex.bigbrother.lotame.Lotame(
            androidContext(), 12374, sg.com.selsadex.appbt.di.ProductConfig.publicationConfig.name,
            sg.com.selsadex.appbt.utils.Utils.getPlatformValue()
        )
    }
    single { InAppUpdateDefinition(this, it) }
    single { PermissionManagerFactory(this, it) }
    factory { SecurityProviderInstallationObserverDefinition(this, it) }

    single(named("chatterboxNotifications")) { NotificationsManagerDefinition(this, it) }
    single { SystemNotificationManagerImplDefinition(this, it) } bind sg.com.selsadex.appbt.pushnotification.firebase.util.SystemNotificationManager::class
    // The account tab's rewards: the rewards API's service with the client RewardsApiDefinition builds.
    single<sg.com.selsadex.app.data.source.remote.GamificationRewardService> {
        val publication = ProductConfig.getPublicationConfig().publication
        val builder = sg.com.selsadex.network.Hermes.Builder()
            .setGetApiKeyUseCase(get())
            .setCache(get(named("cache")))
            .addInterceptor(sg.com.selsadex.appbt.data.interceptors.PlatformInterceptor())
            .addInterceptor(get<sg.com.selsadex.network.interceptors.jwt.BaseJwtInterceptor>())
            .addInterceptor(sg.com.selsadex.app.data.interceptors.InsertUserAgentInterceptor(get()))
            .addNetworkInterceptor(sg.com.selsadex.dalvovik.data.interceptors.OnlineInterceptor())
            .setPublication(publication)
        sg.com.selsadex.network.util.NetworkUtil.getRetrofit(publication.getBaseUrl(), builder.buildClient(builder))
            .create(sg.com.selsadex.app.data.source.remote.GamificationRewardService::class.java)
    }
    factory<sg.com.selsadex.app.data.repository.GamificationRewardRepository> {
        sg.com.selsadex.app.data.repository.GamificationRewardRepositoryImpl(get())
    }
    single { SubscriptionManagerDefinition(this, it) }
    single { sg.com.selsadex.app.pushnotification.onesignal.subscription.SubscriptionManager(get(), get()) }
    single { OneSignalSubscriptionDefinition(this, it) }
    single { FirebaseMessagingSubscriptionDefinition(this, it) }
    single { PushNotificationAnalyticsManagerDefinition(this, it) }
    single { OnBoardingAnalyticManagerDefinition(this, it) }
    // Push sync: each family's device and token data, the push repository and the token and topic use cases.
    single<sg.com.selsadex.appbt.domains.push.PushDataManager> {
        sg.com.selsadex.appbt.domains.push.impl.PushDataManagerImpl(get(), get())
    }
    single<sg.com.selsadex.app.domains.push.PushDataManager> {
        sg.com.selsadex.app.domains.push.impl.PushDataManagerImpl(get(), get())
    }
    single { sg.com.selsadex.appbt.domains.push.data.PushDataRepo(get(), get()) }
    single { sg.com.selsadex.app.domains.push.data.PushDataRepo(get(), get()) }
    single<sg.com.selsadex.appbt.domains.firebase.firebaseinstance.usecase.SyncFirebaseInstanceIdTokenUseCase> {
        sg.com.selsadex.appbt.domains.firebase.firebaseinstance.usecase.impl.SyncFirebaseInstanceIdTokenUseCaseImpl(get(), get())
    }
    factory<sg.com.selsadex.appbt.domains.push.usecase.SyncPushTopicUseCase> {
        sg.com.selsadex.appbt.domains.push.usecase.impl.SyncPushTopicUseCaseImpl(get(), get())
    }
    factory<sg.com.selsadex.app.domains.push.usecase.SyncPushTopicUseCase> {
        sg.com.selsadex.app.domains.push.usecase.impl.SyncPushTopicUseCaseImpl(get(), get())
    }
    // The notification setting that the home tab's push prompt turns on (ViewPagerHomeFragment, HomeFragment).
    factory<sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase> {
        sg.com.selsadex.appbt.views.bnavigation.account.usecases.SettingsNotificationUseCaseImpl(get())
    }

    // The product's (ZB) own pieces: log-in dialogs, the secondary home page, the subscribe button.
    single<LoginDialogFactory> { ProductModuleLoginDialogFactory(this, it) as LoginDialogFactory }
    factory<ViewPagerHomeView>(named("secondary")) { ProductModuleHomeSecondaryViewFactory(this, it) as ViewPagerHomeView }
    viewModel { params ->
        sg.com.selsadex.appbt.views.bnavigation.home.ZBHomeSecondaryViewModel(
            section = params.get(), analyticHelper = get(), sectionFeedTrackerUseCase = get()
        )
    }
    factory<View.OnClickListener>(named("ZbHomeSubscribeClickListener")) {
        ProductModuleSubscribeClickListenerFactory(this, it) as View.OnClickListener
    }

    single<DialogFactory> { basicDialogFactoryProvider(this, it) }
    single<CommonDialogFactory> { commonDialogFactoryProvider(this, it) }
    factory { DisplayingDialogUseCase() }

    single { CableCarImplFactory(this, it) }
    single { TranslationApiDefinition.instance(this, it) }
    single<PublicationsApiInterface>(named("local")) { PublicationsApiDefinition(this, it) as PublicationsApiInterface }
    single<PublicationsApiInterface>(named("remote")) { PublicationsTabletApiDefinition(this, it) as PublicationsApiInterface }
    single<PushApi> { PushApiDefinition(this, it) as PushApi }
    single<RewardsApiInterface> { RewardsApiDefinition(this, it) as RewardsApiInterface }
}
