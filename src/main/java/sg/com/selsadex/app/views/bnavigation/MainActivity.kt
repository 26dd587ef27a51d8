package sg.com.selsadex.app.views.bnavigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.base.error.CommonErrorHandler
import sg.com.selsadex.app.data.interceptors.ConnectionState
import sg.com.selsadex.app.data.interceptors.Connectivity
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.push.data.PushApiActionObserver
import sg.com.selsadex.appbt.inappupdate.InAppUpdate
import sg.com.selsadex.appbt.utils.DeepLinkUtils
import sg.com.selsadex.appbt.utils.PreferencesHelper
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingFragment
import sg.com.selsadex.app.utils.KEY_PUSH_ARTICLE_URL
import sg.com.selsadex.app.utils.KEY_URL_LAUNCH_IN_BROWSER
import sg.com.selsadex.app.views.bnavigation.account.AccountFragment
import sg.com.selsadex.app.views.bnavigation.epaper.cover.CoverParentFragment
import sg.com.selsadex.app.views.bnavigation.main.MainView
import sg.com.selsadex.app.views.bnavigation.main.SecurityProviderInstallationObserverImpl
import sg.com.selsadex.app.views.bnavigation.play.playlist.PlaylistFragment
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListFragment
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.observers.PodcastPlayerVisibilityObserver
import sg.com.selsadex.app.views.bnavigation.sections.SectionsFragment
import sg.com.selsadex.app.views.bookmarks.BookmarksFragment
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.webView.WebViewFragment
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserFragment
import sg.com.selsadex.appbt.views.bnavigation.home.ViewPagerHomeFragment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedFragment
import sg.com.selsadex.appbt.views.reorderablemenu.ReorderableMenuFragment
import unnamed.MainActivitySharedViewModel

/**
 * The bottom navigation host: its tabs and the screens they open are destinations of one
 * navigation graph, and a link handed in by [launch] is opened once the graph is set up.
 */
class MainActivity : BaseActivity() {

    val vm: MainActivityViewModel by viewModel()
    val sharedViewModelLazy = inject<MainActivitySharedViewModel>()
    val mainView: MainView by inject()
    val deepLinkUtilsLazy = inject<DeepLinkUtils>()
    val activityLauncherLazy = inject<ActivityLauncher>()
    val remoteConfigProviderLazy = inject<RemoteConfigProvider>()
    private val sharedPreferencesLazy = inject<SharedPreferences>()
    private val inAppUpdateLazy = inject<InAppUpdate>()
    private val commonErrorHandler: CommonErrorHandler by inject()
    private val podcastVMLazy: Lazy<PodcastVM> = viewModel()

    /** Registered while an update downloads; AppUpdateInstallListener unregisters it when done. */
    var appUpdateStateListener: InstallStateUpdatedListener? = null

    /** Layout listeners that place tooltips over the account tab. */
    val tooltipListeners = mutableListOf<ViewTreeObserver.OnGlobalLayoutListener>()

    /** The start's update check's manager, so that its download states and the restart reach the same update. */
    @get:JvmName("appUpdateManagerLazy")
    private val appUpdateManager by lazy { inAppUpdateLazy.value.appUpdateManager }
    private val connectionLiveData = MutableLiveData<ConnectionState>()

    lateinit var appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
        private set

    fun getAppUpdateManager(): AppUpdateManager = appUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUpdateLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            MainNavigationCallbacks(this, 0)
        )
        setContentView(mainView.inflate(layoutInflater, null, savedInstanceState))
        mainView.setFragmentManager(supportFragmentManager)
        setupAppDialog(findViewById(R.id.dialogComposeView))
        setupNavigation()
        mainView.createPodcastPlayer()
        podcastVMLazy.value.run {
            setup()
            observePodcastPlayerVisibilityState(this@MainActivity, PodcastPlayerVisibilityObserver(mainView))
        }

        lifecycle.addObserver(SecurityProviderInstallationObserverImpl(this))
        connectionLiveData.observe(this, MainActivityObserver(this, 0))
        vm.expandedUrlLiveData.observe(this, MainActivityObserver(this, 2))
        vm.observeIsBottomNavView(this, BottomNavViewObserver(mainView))
        vm.observeConnectionLiveData(this, NetworkObserver(this, commonErrorHandler))
        vm.observeFirebaseApiAction(this, PushApiActionObserver(mainView))
        Connectivity.observeNetworkChanges(this) { isConnected ->
            connectionLiveData.postValue(
                if (isConnected) ConnectionState.NetworkActive else ConnectionState.NetworkInactive
            )
        }
        vm.syncFirebaseInstanceIdToken()
        vm.saveAdsId()
        // The start's update check: Play's update info, whose success listener starts the update flow when there is one.
        inAppUpdateLazy.value.run {
            setSuccessListener(this@MainActivity)
            // A flexible update, once downloaded, offers the restart (AppUpdateInstallListener's bar).
            appUpdateStateListener = AppUpdateInstallListener(this@MainActivity).also { appUpdateManager.registerListener(it) }
            checkUpdate()
        }

        // A link handed in on the first start; a restored activity has handled it already.
        if (savedInstanceState == null) handleDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeepLink(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("state_bottom_nav_view_selected_item_id", mainView.getBottomNavViewSelectedItemId())
    }

    override fun onDestroy() {
        Connectivity.unregisterNetworkChanges(this)
        podcastVMLazy.value.removeListener()
        inAppUpdateLazy.value.unregisterListener()
        appUpdateStateListener?.let { appUpdateManager.unregisterListener(it) }
        super.onDestroy()
    }

    fun updateBottomNavVisible(show: Boolean) {
        mainView.visibleNavBar(show)
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // A first start (the terms not yet accepted) opens the onboarding, which goes on home once they are.
        val firstStart = !sharedPreferencesLazy.value.getBoolean(PreferencesHelper.IS_TNC_ACCEPTED, false)
        navController.graph = navController.createGraph(startDestination = if (firstStart) R.id.navigation_onboarding else R.id.navigation_home) {
            fragment<OnBoardingFragment>(R.id.navigation_onboarding) {
                action(R.id.action_navigation_home) {
                    destinationId = R.id.navigation_home
                    navOptions { popUpTo(R.id.navigation_onboarding) { inclusive = true } }
                }
            }
            fragment<ViewPagerHomeFragment>(R.id.navigation_home)
            fragment<SectionsFragment>(R.id.navigation_sections)
            fragment<ZBBrowserFragment>(R.id.navigation_custom)
            fragment<CoverParentFragment>(R.id.navigation_epaper2)
            fragment<AccountFragment>(R.id.navigation_account)
            fragment<BookmarksFragment>(R.id.navigation_bookmarks)
            fragment<PodcastListFragment>(R.id.navigation_podcasts_list)
            fragment<WebViewFragment>(R.id.navigation_webview)
            // The feeds' category labels open a section's feed here (SectionFeedFragmentFactory's destination).
            fragment<SectionFeedFragment>(R.id.navigation_section_feed)
            fragment<PlaylistFragment>(AppResources.id.navigation_playlist)
            fragment<ReorderableMenuFragment>(AppResources.id.reorderable_menu_fragment)
        }
        mainView.setupNavBar(this) { mainView.updateEpaperIconRedDotVisibility(false) }
        mainView.setupPlayerHostFragment(this)
        mainView.getBottomNavViewBinding().setOnNavigationItemReselectedListener(MainNavigationCallbacks(this, 1))
    }

    private fun handleDeepLink(intent: Intent) {
        // A push notification hands its link in as the intent's data (NotificationsManager).
        val url = intent.getStringExtra(KEY_PUSH_ARTICLE_URL) ?: intent.dataString
        if (!url.isNullOrBlank()) {
            vm.handleDeepLink(
                this,
                url,
                intent.getStringExtra(KEY_FROM) ?: "",
                intent.getBooleanExtra(KEY_URL_LAUNCH_IN_BROWSER, false)
            )
        }
    }

    companion object {
        private const val KEY_FROM = "from"

        /** Opens the main screen and, when [articleUrl] is not blank, the link it holds. */
        fun launch(context: Context, articleUrl: String, from: String = "", launchInBrowser: Boolean = false) {
            val intent = getIntent(context, articleUrl, from).putExtra(KEY_URL_LAUNCH_IN_BROWSER, launchInBrowser)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** The intent that opens the main screen and, when [articleUrl] is not blank, the link it holds. */
        fun getIntent(context: Context, articleUrl: String? = null, from: String = ""): Intent =
            Intent(context, MainActivity::class.java)
                // Left out when there is none: a widget row's link fills in the widget's template intent.
                .apply { if (articleUrl != null) putExtra(KEY_PUSH_ARTICLE_URL, articleUrl) }
                .putExtra(KEY_FROM, from)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        /** Returns from [activity] to the main screen that is already open, or opens it. */
        fun launchToPage(activity: Activity) {
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            activity.finish()
        }
    }
}
