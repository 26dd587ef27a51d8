/*
 * Starts up the application process: onCreate registers a foreground observer, then sets up
 * Firebase, Koin, locale and font helpers, login, push, remote config, ads, billing, casting and
 * podcast playback, in that order. Koin must be running (startKoin below) before any
 * getKoinScope() lookup, so the steps placed above it use only static helpers. Several coroutines
 * on Dispatchers.IO fetch config values and hand them to setup use cases, and any exception they
 * throw is sent to Crashlytics through one shared handler. The comScoreStarted flag and the
 * podcastTimerAlarmReceiver field are the state shared between onCreate, the lifecycle observer
 * and onTerminate.
 */
package sg.com.selsadex.appbt

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.UsagePropertiesAutoUpdateMode
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.welredor.android.Welredor
import com.selsadex.rewardsmodule.di.rewardsModule
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.android.card.main.Gambit
import sg.com.selsadex.app.analytic.GlobalLoginAnalyticsListener
import sg.com.selsadex.appbt.casting.PodcastMediaSessionHandler
import sg.com.selsadex.appbt.di.*
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.app.domains.GambitFontCallback
import sg.com.selsadex.app.pushnotification.PaperBoyRepo
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbManager
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic.GetNewRelicAccessTokenUseCase
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic.SetupNewRelicUseCase
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.onesignal.GetOneSignalAppIdUseCase
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain.GetOutbrainPartnerKeyUseCase
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain.SetupOutbrainUseCase
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee.GetPdfRadaeeInfoUseCase
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee.SetupPdfRadaeeUseCase
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigManager
import sg.com.selsadex.appbt.domains.usecases.InitPrebidUseCase
import sg.com.selsadex.appbt.inapppurchase.billing.IBillingClientManager
import sg.com.selsadex.appbt.model.PdfRadaeeInfoConfig
import sg.com.selsadex.app.di.productModule
import sg.com.selsadex.app.pushnotification.di.pushModule
import sg.com.selsadex.appbt.pushnotification.provider.PushProvider
import sg.com.selsadex.appbt.utils.AndroidUtils
import sg.com.selsadex.appbt.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.CrashReportingTree
import sg.com.selsadex.appbt.utils.FontSizeUtils
import sg.com.selsadex.app.utils.FontSizeUtil
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.utils.Lotame
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.PodcastManager
import sg.com.selsadex.appbt.views.keywords.usecase.ReloadTagsAndAuthorsDataIfNeededUseCase
import sg.com.selsadex.appbt.views.login.LoginUtils
import sg.com.selsadex.appbt.views.login.port.impl.OldLoginInfoProvider
import sg.com.selsadex.appbt.views.podcast.PodcastTimerAlarmReceiver
import sg.com.selsadex.download.utils.GlobalDirectory
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.weblogin.WebLoginModuleParams
import sg.com.selsadex.loginmodule.di.biometricDialogModule
import sg.com.selsadex.loginmodule.di.webLoginModule
import sg.com.selsadex.loginmodule.usecase.SharedPreferenceMigrationUseCase
import sg.com.selsadex.loginmodule.usecase.validator.JwtTokenValidatorUseCase
import sg.com.selsadex.loginmodule.utils.Util
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.model.login.AppParams
import sg.com.selsadex.network.model.login.DeviceParams
import sg.com.selsadex.di.purgeModule
import sg.com.selsadex.persistentstorage.commonsharepref.di.persistentStorageModule
import timber.log.Timber

class BTApplication : MultiDexApplication() {

    /**
     * Guards the comScore start in the process onStart callback, which fires on every return to
     * the foreground, so the SDK is configured and started only once per process.
     */
    private var comScoreStarted = false

    /**
     * Key under which the visitor id is attached to Crashlytics reports in onCreate.
     */
    private val visitorIdKey = AnalyticManager.AnalyticKey.AO_VISITOR_ID.value

    /**
     * Global exception handler for all scope
     * */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Kept as one list so that startKoin in onCreate and unloadKoinModules in onTerminate act on
     * exactly the same set of modules.
     */
    private val koinModules = listOf(
        appModule,
        splashModule,
        tncModule,
        onBoardingModule,
        mainModule,
        accountModule,
        persistentStorageModule,
        purgeModule,
        loginModule,
        feedModule,
        repoModule,
        articleDetailsActivityModule,
        articleDetailsViewModule,
        articleDetailsDisplayModule,
        articleDetailsUseCasesModule,
        webviewModule,
        urlPdfModule,
        pdfModule,
        useCaseModule,
        outbrainModule,
        galleryActivityModule,
        galleryViewModule,
        bookMarkModule,
        searchModule,
        searchHistoryModule,
        searchResultModule,
        downloadedPdfModule,
        categoryModule,
        connectedDevicesModule,
        productListModule,
        aboutAppModule,
        menuModule,
        brightCoveModule,
        tutorialModule,
        webModule,
        notificationsModule,
        autodownloadModule,
        viewpagerHomeModule,
        homeModule,
        sectionFeedModule,
        coverModule,
        pdfDetailModule,
        epaperSettingsModule,
        textToSpeechSettingsModule,
        readingSettingsModule,
        sectionModule,
        toolbarModule,
        pushModule,
        rewardsModule,
        webLoginModule,
        biometricDialogModule,
        mediaListingModule,
        settingKeywordsModule,
        keywordModule,
        navControllerModule,
        utilitiesModule,
        productModule,
    )

    /**
     * Counts the running processes whose name starts with the app's package name
     * */
    private fun countAppProcesses(): Int {
        // The cast is unchecked; ACTIVITY_SERVICE always yields an ActivityManager on Android.
        val myActivityManager =
            this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // A null process list counts as 0. A name counts when it begins with the package name, so
        // for package "a.b" the processes "a.b" and "a.b:remote" give 2.
        return myActivityManager.runningAppProcesses?.count { process ->
            process.processName.startsWith(packageName)
        } ?: 0
    }

    /**
     * Order matters throughout: Koin must be started before the first getKoinScope() call, and the
     * WebView data directory suffix has to be set before any WebView is created in this process.
     */
    override fun onCreate() {
        super.onCreate()
        /*runs each time the app process comes to the foreground*/
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            // ProcessLifecycleOwner dispatches ON_START only once an activity starts, which is
            // after onCreate returns, so the Koin lookups in this callback find Koin already
            // started.
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                if (!comScoreStarted) {
                    // initiate ComScore
                    val publisherConfig = PublisherConfiguration.Builder()
                        .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                        .build()
                    // The publisher client, application name and usage-properties mode are all set
                    // on the shared configuration before Analytics.start, which reads that
                    // configuration.
                    Analytics.getConfiguration().addClient(publisherConfig)
                    Analytics.getConfiguration()
                        .setApplicationName(getString(R.string.comscore_app_name))
                    Analytics.getConfiguration()
                        .setUsagePropertiesAutoUpdateMode(UsagePropertiesAutoUpdateMode.FOREGROUND_AND_BACKGROUND)
                    Analytics.start(this@BTApplication)
                    comScoreStarted = true
                }

                // Runs on every return to the foreground, so the token check and the tags and
                // authors reload happen again each time the app becomes visible.
                getKoinScope().get<JwtTokenValidatorUseCase>().execute()

                getKoinScope().get<ReloadTagsAndAuthorsDataIfNeededUseCase>().execute()
            }
        })

        // Utils must be initialised first, because the very next line reads the realtime database
        // URL from it.
        Utils.init(applicationContext)
        // Firebase only accepts setPersistenceEnabled before the database instance is used for
        // anything else, which is why this comes before any realtime database manager is touched.
        FirebaseDatabase.getInstance(Utils.getRealtimeDbUrl()).apply {
            setPersistenceEnabled(true)
        }

        // From here on getKoinScope() can resolve the dependencies declared in koinModules. Any
        // lookup placed above this call would fail.
        startKoin {
            androidLogger()
            androidContext(this@BTApplication)
            modules(koinModules)
        }

        // Resolved from Koin, so it can only run after startKoin. It runs ahead of the locale,
        // font and login setup further down.
        getKoinScope().get<SharedPreferenceMigrationUseCase>().execute()

        // Two separate LocaleManager classes from different packages are both initialised. The
        // fully qualified call is the second one.
        LocaleManager.init(applicationContext)
        // The app family's, which its screens and the app's own API client (ChineseLanguageInterceptor) read.
        sg.com.selsadex.app.utils.LocaleManager.init(applicationContext)

        Util.init(applicationContext)
        FontSizeUtils.init(applicationContext)
        // FontSizeUtil receives its dependency from Koin, with the type inferred from initialize's
        // parameter.
        FontSizeUtil.initialize(getKoinScope().get())
        // The e-paper library is set up from the Application's onCreate, as it asks.
        getKoinScope().get<PaperBoyRepo>().init(this)
        Timber.plant(CrashReportingTree())

        // App supports custom fonts
        Gambit.enableCustomFont(
            GambitFontCallback(
                applicationContext
            )
        )

        // The cause is taken out of an UndeliverableException so that the check and the report see
        // the real error. If there is no cause, the wrapper itself is used.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            var e = throwable
            if (e is UndeliverableException) e = e.cause ?: e
            e.let {
                // A SQLiteDatabaseCorruptException is dropped silently. Every other error goes to
                // the current thread's uncaught exception handler, if one is set.
                if (it !is SQLiteDatabaseCorruptException) {
                    val currentHandler = Thread.currentThread().uncaughtExceptionHandler
                    currentHandler?.uncaughtException(Thread.currentThread(), it)
                }
            }
        }

        // Declared lazily but read straight away by the builder below, so the lookup happens here.
        val getApiKeyUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<GetApiKeyUseCase>()
        }

        val webLoginModuleParams = WebLoginModuleParams.Builder(
            application = this,
            getApiKeyUseCase = getApiKeyUseCase
        )
            .appParams {
                // These parameters describe the app to the login module; the redirect scheme and
                // host come from string resources, so deep-link changes go there.
                AppParams.Builder()
                    .setAppId("com.example.newsapp")
                    .setAppName(ProductConfig.publicationConfig.appName)
                    .setAppVersion(Utils.getAppVersionName())
                    .setPublication("ZB")
                    .setServiceCode(ProductConfig.publicationConfig.serviceCode)
                    .setRedirectUriScheme(getString(R.string.web_login_deeplink_scheme))
                    .setRedirectUriHost(getString(R.string.web_login_deeplink_host))
                    .build()
            }
            .deviceParams {
                // The device code is "TABLET" or "SPHONE" according to Utils.isTabletForLogin().
                // The device name joins make and model with two spaces, e.g. "MAKER  MODEL".
                DeviceParams.Builder()
                    .setDeviceCode(if (Utils.isTabletForLogin()) "TABLET" else "SPHONE")
                    .setDeviceId(Utils.getDeviceId())
                    .setDeviceName(Build.MANUFACTURER + "  " + Build.MODEL)
                    .setOsName(Utils.getAndroidOSName())
                    .setOsVersion(Build.VERSION.RELEASE)
                    .build()
            }
            .build()

        // LoginManager is resolved with webLoginModuleParams passed in as a Koin parameter.
        // Callbacks and the analytics listener are added before init, so they are in place when
        // init runs.
        val loginManager = getKoinScope().get<LoginManager> {
            parametersOf(
                webLoginModuleParams
            )
        }
        loginManager.add(BTApplicationLoginCallback())
        loginManager.registerAnalyticsListener(GlobalLoginAnalyticsListener())
        loginManager.init(LoginUtils.deviceLoginParams(), OldLoginInfoProvider(this))

        val welredor = getKoinScope().get<Welredor>()
        // A second lookup, this time without parameters. Its userSession supplies the visitor id
        // given to Crashlytics below.
        val sessionLoginManager = getKoinScope().get<LoginManager>()

        // Realtime Remote Config
        FirebaseApp.initializeApp(this)
        val pushProviderInfos = mutableMapOf<String, String>()
        val realtimeRemoteConfigProvider = getKoinScope().get<RealtimeRemoteConfigProvider>()
        // A null value from the realtime config is replaced by the fallback string, so the map
        // always has an app id.
        val oneSignalAppIdRealtimeConfig = realtimeRemoteConfigProvider.getString("one_signal_app_id") ?: "YOUR_ONESIGNAL_APP_ID"
        pushProviderInfos.put("one_signal_app_id", oneSignalAppIdRealtimeConfig)
        pushProviderInfos.put("debug_status", "false")
        // This first init is synchronous and uses the realtime config value. A coroutine further
        // down calls init again with the value from GetOneSignalAppIdUseCase.
        getKoinScope().get<PushProvider>().init(this, pushProviderInfos)

        // add visitor id for crash report
        FirebaseCrashlytics.getInstance().setCustomKey(visitorIdKey, sessionLoginManager.userSession.visitorId)

        val remoteConfigManager: RemoteConfigManager by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            getKoinScope().get<RemoteConfigManager>()
        }
        val realtimeDbManager: RealtimeDbManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<RealtimeDbManager>()
        }
        // Fetch is started before activate. Both calls go through one lazily resolved
        // RemoteConfigManager.
        remoteConfigManager.fetchRemoteConfig()
        remoteConfigManager.activateRemoteConfig()
        realtimeDbManager.getFeaturesEnableConfig()
        realtimeDbManager.setupRealtimeRemoteConfig()

        // None of these scopes is stored or cancelled, so each coroutine runs to completion on its
        // own. An exception in one is passed to coroutineExceptionHandler and does not affect the
        // others.
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            val pushProviderInfos = mutableMapOf<String, String>()

            // Get OneSignalAppId
            val getOneSignalAppIdUseCase = getKoinScope().get<GetOneSignalAppIdUseCase>()
            val oneSignalAppId = getOneSignalAppIdUseCase.execute()

            pushProviderInfos.put("one_signal_app_id", oneSignalAppId)
            pushProviderInfos.put("debug_status", "false")

            // Init PushProvider
            val pushProvider = getKoinScope().get<PushProvider>()
            pushProvider.init(this@BTApplication, pushProviderInfos)
        }

        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            val setupPdfRadaeeUseCase by lazy {
                getKoinScope().get<SetupPdfRadaeeUseCase>()
            }

            val getPdfRadaeeInfoUseCase by lazy {
                getKoinScope().get<GetPdfRadaeeInfoUseCase>()
            }

            // The config may be null, and it is passed to the setup use case unchanged.
            val pdfRadaeeInfoConfig: PdfRadaeeInfoConfig? = getPdfRadaeeInfoUseCase.execute()

            setupPdfRadaeeUseCase.execute(pdfRadaeeInfoConfig)
        }

        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            val setupNewRelicUseCase by lazy {
                getKoinScope().get<SetupNewRelicUseCase>()
            }

            val getNewRelicAccessTokenUseCase by lazy {
                getKoinScope().get<GetNewRelicAccessTokenUseCase>()
            }

            // The token is fetched off the main thread and then handed straight to the setup use
            // case within the same coroutine.
            val newRelicAccessToken = getNewRelicAccessTokenUseCase.execute()
            setupNewRelicUseCase.execute(newRelicAccessToken)
        }

        // From Android P, processes that use WebView may not share one data directory, so each
        // process gets a suffix here.
        if (AndroidUtils.getVersionSDKInt() >= Build.VERSION_CODES.P) {
            /*Give each process its own WebView data directory*/
            try {
                // Any Throwable from this block, including from the process count or the Prebid
                // setup, is caught and only logged.
                val processName = Application.getProcessName()
                // A secondary process uses its own name as the suffix, e.g. "a.b:remote".
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                } else {
                    /* Count the current processes of the app*/
                    val processCount = this.countAppProcesses()
                    // When the main process sees more than one app process, its suffix is the name
                    // plus the count, e.g. "a.b" with 2 processes becomes "a.b2". The Prebid setup
                    // runs only when it is the sole process.
                    if (processCount > 1) {
                        WebView.setDataDirectorySuffix("$processName$processCount")
                    } else {
                        // initiate Pre-bid ad mobile SDK
                        val initPrebid by lazy {
                            getKoinScope().get<InitPrebidUseCase>()
                        }
                        initPrebid.execute()
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Failed to setup prebid mobile!")
            }

        } else {
            // initiate Pre-bid ad mobile SDK
            val initPrebid by lazy {
                getKoinScope().get<InitPrebidUseCase>()
            }
            // Before Android P there is no per-process directory to set, so the Prebid setup
            // always runs here.
            initPrebid.execute()
        }

        //Load lotame library
        if (BuildConfigProvider.isLotameClientIdAvailable()) {
            // Lotame is initialised and started only when the build config reports a client id.
            val lotameLibrary = getKoinScope().get<Lotame>().apply {
                initialize(this@BTApplication)
                start()
            }
        }

        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            val setupOutbrainUseCase by lazy {
                getKoinScope().get<SetupOutbrainUseCase>()
            }

            val getOutbrainPartnerKeyUseCase by lazy {
                getKoinScope().get<GetOutbrainPartnerKeyUseCase>()
            }

            val outbrainPartnerKey = getOutbrainPartnerKeyUseCase.execute()

            // The partner key is fetched on the IO dispatcher, while setup is switched to the main
            // thread.
            withContext(Dispatchers.Main) {
                setupOutbrainUseCase.execute(outbrainPartnerKey)
            }
        }

        // Init billing client
        getKoinScope().get<IBillingClientManager>().create()

        // Initialise the Cast context
        try {
            // getSharedInstance throws when the Cast framework cannot load, for example without
            // Google Play services. That failure is logged so startup can continue without
            // casting.
            CastContext.getSharedInstance(applicationContext)
        } catch (e: Exception) {
            Timber.e(e, "GooglePlayServicesUnavailable")
        }

        val podcastManager: PodcastManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<PodcastManager>()
        }

        val podcastMediaSessionHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get<PodcastMediaSessionHandler>()
        }

        val mediaSession = MediaSessionCompat(
            applicationContext,
            "PodcastMediaSession"
        )

        // The handler configures the session and returns it, and PodcastManager is then given that
        // returned session, not the raw one.
        val configuredMediaSession = podcastMediaSessionHandler.configure(applicationContext, mediaSession)

        podcastManager.setup(applicationContext, configuredMediaSession)

        // Stored in a field so onTerminate can unregister the same instance.
        podcastTimerAlarmReceiver = getKoinScope().get<PodcastTimerAlarmReceiver>()
        podcastTimerAlarmReceiver?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction("STOP_PLAYER_INTENT_FILTER")
            // The receiver reacts only to the "STOP_PLAYER_INTENT_FILTER" action.
            applicationContext.registerReceiver(it, intentFilter)
        }

        // The last step of onCreate.
        GlobalDirectory.init(this)
    }

    /**
     * Android calls onTerminate only in emulated process environments. On real devices the process
     * is killed without it, so this cleanup cannot be relied on there.
     */
    override fun onTerminate() {
        unloadKoinModules(koinModules)
        stopKoin()
        podcastTimerAlarmReceiver?.let {
            applicationContext.unregisterReceiver(it)
        }
        super.onTerminate()
    }

    /**
     * Null until onCreate assigns it, which is why both uses go through a null-safe let.
     */
    private var podcastTimerAlarmReceiver: PodcastTimerAlarmReceiver? = null
}
