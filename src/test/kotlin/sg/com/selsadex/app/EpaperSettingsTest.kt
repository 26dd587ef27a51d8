/*
 * A Robolectric test that drives the app against a local news server: it signs a reader in as a
 * paid subscriber, turns on e-paper auto-download from the settings screen, sends an auto-download
 * push, reports Wi-Fi so WorkManager runs the queued download, then opens the downloaded issues
 * list and deletes the issue. The companion's server and the system property that points the app
 * at it are shared by the whole class, and the app and its session, reached through Koin's
 * GlobalContext, are reset after each test. The private helpers find Compose nodes by their text,
 * drawing the window first so list rows are composed, and run the main looper until a condition
 * holds.
 */
package sg.com.selsadex.app

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import sg.com.selsadex.app.pushnotification.firebase.service.FirebaseNotificationService
import sg.com.selsadex.app.pushnotification.firebase.usecase.autodownloadepaper.work.CueDownloadWorker
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfActivity
import sg.com.selsadex.app.views.bnavigation.account.epapersettings.EpaperSettingsActivity
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.GetAuthCode
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.getjwt.GetJwtFromBackendImpl
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer

/**
 * A subscriber's e-paper settings, which the account tab offers to paid readers: the downloaded issues screen, and
 * the auto-download switch that lets an auto-download push queue the issue's background download.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EpaperSettingsTest {
    /**
     * Started once before the class's tests and stopped after all of them, so every test talks to
     * the same server.
     */
    companion object {
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system pick a free port, read back just below.
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            // Set before any test starts the app, so the app's network clients are built against
            // the local server.
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ServerSetting.PROPERTY)
            // A delay of 0 stops the server without waiting for open exchanges to finish.
            server.stop(0)
        }
    }

    /** The session and the switch's setting outlive the test's Application. */
    @After
    fun signOutAndForgetTheSetting() {
        // Turned off through the same use case the test checks, so the next test starts with the
        // switch off.
        GlobalContext.get().get<AccountSettingsUseCase>().enableEPaperAutoDownload(false)
        GlobalContext.get().get<LoginManager>().userSession.apply { isUserLogout = true; invalidateUserSession() }
    }

    /**
     * One test: a second test of the class no longer finds the account tab's rows (as in BottomTabsTest), and both jobs
     * start from the same settings screen.
     */
    @Test
    fun autoDownloadTurnedOnLetsAPushDownloadTheIssueOnWifiAndTheDownloadedIssuesListAndDeleteIt() {
        val settings = openEpaperSettings()
        // The switch of the row that names the publication.
        val title = settings.getString(AppResources.string.pub_zb)
        // Among the toggleable nodes, keeps the one whose nearest node with any text, climbing
        // from the switch itself, includes the publication title; a switch on another row meets
        // its own row's texts first, and first throws if no switch matches.
        val switch = nodes(settings).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.first { toggle ->
            generateSequence(toggle) { it.parent }.map { texts(it) }.first { it.isNotEmpty() }.contains(title)
        }
        // Invokes the click action directly, with no touch event; the pump lets the setting be
        // saved and the screen recompose.
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
        assertTrue(GlobalContext.get().get<AccountSettingsUseCase>().isEPaperAutoDownloadEnabled())

        // The data payload names the action, the publication and the issue that the downloaded
        // list must later show under its date.
        val message = RemoteMessage.Builder("news@fcm.googleapis.com").setData(mapOf(
            "action" to "autodownload", "title" to "Today's paper", "pub" to "zb", "issueIdAndroid" to "20261216",
        )).build()
        // The service is created through its lifecycle and the message is handed straight to it,
        // as a push would arrive.
        Robolectric.setupService(FirebaseNotificationService::class.java).onMessageReceived(message)
        pump()
        // A lambda, so each call asks WorkManager again; get() blocks until the query's future
        // completes.
        val work = { WorkManager.getInstance(settings).getWorkInfosByTag(CueDownloadWorker::class.java.name).get().map { it.state } }
        // Exactly one download has been queued, and it is still waiting, since no Wi-Fi has been
        // reported yet.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work())

        // The device joins Wi-Fi, as the system tells it: WorkManager runs the worker, which downloads the issue.
        val connectivity = settings.getSystemService(ConnectivityManager::class.java)
        // Both the older NetworkInfo and the capabilities are set, so a check through either API
        // sees connected Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowNetworkCapabilities.newInstance().also { caps ->
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING).forEach { shadowOf(caps).addCapability(it) }
        }
        // Attaches the Wi-Fi capabilities to the active network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // single() throws if a second work shows up; isFinished is true for failure and
        // cancellation as well, so the assert below tells success apart.
        pump(60_000) { work().single().isFinished }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work())

        // The downloaded issues list it under its date, and its delete removes it.
        tap(settings, settings.getString(AppResources.string.epaper_settings_downloaded_issue))
        // Robolectric only records the started activity, so the test builds it from the recorded
        // intent.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(DownloadedPdfActivity::class.java.name, intent.component?.className)
        val downloads = Robolectric.buildActivity(DownloadedPdfActivity::class.java, intent).setup().get()
        val date = ZBDateUtil.parseDateToChineseDate("2026-12-16")
        // Draws on each round so the list composes its rows; ends once the issue's date is shown.
        pump(60_000) { draw(downloads); node(downloads, date) != null }
        assertNotNull(node(downloads, date))
        tap(downloads, downloads.getString(R.string.downloaded_pdf_delete))
        val empty = downloads.getString(R.string.empty_downloaded_pdf_content)
        // The empty-list text shows only once the deleted issue is gone from the list.
        pump(60_000) { draw(downloads); node(downloads, empty) != null }
        assertNotNull(node(downloads, empty))
    }

    /** Signs the test reader in as a subscriber (the stand-in's reader is not one), and opens the account tab's e-paper settings. */
    private fun openEpaperSettings(): Activity {
        // As on a device, the process is named after the package: Robolectric leaves the name unset, which WorkManager
        // takes for a secondary process, where it runs no work.
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        val activity = StartApp().run()
        val manager = GlobalContext.get().get<LoginManager>()
        val apiKey = object : GetApiKeyUseCase {
            override suspend fun execute(): String? = "key"
        }
        val loginClient = Hermes.Builder().setGetApiKeyUseCase(apiKey).setBaseUrlForPub(manager.pubName)
            .build(NetworkLoginInterface::class.java)
        // execute is a suspend function, so it runs inside runBlocking; the reader's code is
        // traded for the login response.
        val response = runBlocking { GetJwtFromBackendImpl(manager.oAuthLoginRequest, loginClient).execute(GetAuthCode.Result.Success("test-reader-code")) }
        // The saved response is a copy with its user type changed, so the app sees a paid reader.
        manager.saveLoginResponse(response.copy(data = response.data!!.copy(userType = "zb_premium")))
        // The notification permission is granted before any push arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_account
        tap(activity, activity.getString(R.string.settings_epaper_settings))
        // The intent may be recorded on the activity's shadow or on the application's, depending
        // on which context started it, so both are tried.
        val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EpaperSettingsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(EpaperSettingsActivity::class.java, intent).setup().get()
    }

    /** Clicks the row that shows [text], once the screen shows it. */
    private fun tap(activity: Activity, text: String) {
        // Unlike the shared tap, this one draws the window on each round instead of only laying it
        // out.
        pump(60_000) { draw(activity); node(activity, text) != null }
        // Climbs from the text's node to the nearest node with a click action, as the text inside
        // a row often has none.
        generateSequence<SemanticsNode>(node(activity, text)!!) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    /**
     * A node's own texts followed by all its descendants', depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun nodes(activity: Activity) = composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    /**
     * A root that is not shown adds nothing itself, but its children are still searched.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest && view.isShown) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

    /**
     * The first node whose texts include an exact match, or null.
     */
    private fun node(activity: Activity, text: String) =
        nodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }

    /** Compose lists compose their rows when drawn, which Robolectric does not do by itself. */
    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        // The bitmap is thrown away at once; createBitmap throws if the window has not been given
        // a size.
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).apply { root.draw(Canvas(this)); recycle() }
    }

    /**
     * Each round runs 16 ms of looper time, about one frame, and sleeps 16 ms of real time so
     * background threads such as WorkManager's and the server's can progress; the bound is
     * wall-clock, so the default 1000 ms allows at most about 60 rounds.
     */
    private fun pump(ms: Long = 1_000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }
}
