package sg.com.selsadex.app

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sg.com.selsadex.appbt.domains.dataStore
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.GetAuthCode
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.getjwt.GetJwtFromBackendImpl
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.nio.file.Paths
import java.time.Duration

/**
 * The home tab's menu button opens the reorderable section menu; a signed-in reader drags a section to
 * another place, saves, and the home tabs come back in that order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ReorderableMenuTest {
    companion object {
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    /** The DataStore outlives the test's Application: the next test starts from a fresh install's (no saved order). */
    @After
    fun clearSavedOrder() {
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }

    /** The login session outlives the test's Application: the next test class starts signed out. */
    @After
    fun signOut() {
        GlobalContext.get().get<LoginManager>().userSession.apply { isUserLogout = true; invalidateUserSession() }
    }

    @Test
    fun draggingASectionAndSavingReordersTheHomeTabs() {
        val activity = StartApp().run()
        signIn()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val before = titles(tabs)

        activity.findViewById<View>(R.id.hamburgerMenu).performClick()
        pumpUntil { (find(activity, before.last(), inMenu = true)?.second?.boundsInRoot?.width ?: 0f) > 0f }
        tap(activity, activity.getString(R.string.reorderable_menu_edit_button_text))
        // Long press on the first section, then drag it over the last one.
        val (root, first) = find(activity, before.first(), inMenu = true)!!
        val from = first.boundsInRoot.center
        val to = find(activity, before.last(), inMenu = true)!!.second.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        touch(root, down, MotionEvent.ACTION_DOWN, from)
        pump(1_000)
        for (step in 1..20) {
            touch(root, down, MotionEvent.ACTION_MOVE, from + (to - from) * (step / 20f))
            pump(50)
        }
        // The menu has moved the first section further on (its places, left to right and down, are the menu's order).
        val moved = before.sortedBy { find(activity, it, inMenu = true)!!.second.boundsInRoot.let { b -> b.top * 10_000 + b.left } }
        touch(root, down, MotionEvent.ACTION_UP, to)
        pump(1_000)
        assertNotEquals(before.first(), moved.first())
        // Saving keeps that order, and the home tabs follow it.
        tap(activity, activity.getString(R.string.reorderable_menu_save_button_text))
        // The menu tells the home screen to refresh only once both lists are stored; leaving earlier drops that.
        pumpUntil { runBlocking { RuntimeEnvironment.getApplication().dataStore.data.first() }.asMap().keys.any { it.name == "reorderable_menu_unselected_items" } }
        pump(500)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        pumpUntil { titles(activity.findViewById(R.id.tabLayout)) == moved }
        assertEquals(moved, titles(activity.findViewById(R.id.tabLayout)))
    }

    @Test
    fun signedOutEditAsksForASignInWhoseButtonOpensTheSignIn() {
        val activity = StartApp().run()
        val sections = titles(activity.findViewById(R.id.tabLayout))
        activity.findViewById<View>(R.id.hamburgerMenu).performClick()
        pumpUntil { (find(activity, sections.last(), inMenu = true)?.second?.boundsInRoot?.width ?: 0f) > 0f }
        tap(activity, activity.getString(R.string.reorderable_menu_edit_button_text))
        val prompt = ShadowDialog.getLatestDialog()
        snapshot(prompt.window!!.decorView, "sign-in-prompt")
        val login = prompt.findViewById<Button>(R.id.btnLogin)
        assertEquals(activity.getString(R.string.login_subscribe_request_login), login.text.toString())
        login.performClick()
        val signIn = shadowOf(activity).nextStartedActivity
        assertEquals("sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivity", signIn?.component?.className)
    }

    /** Signs the test reader in: the login module exchanges the stand-in's auth code and keeps the session. */
    private fun signIn() {
        val manager = GlobalContext.get().get<LoginManager>()
        val apiKey = object : GetApiKeyUseCase {
            override suspend fun execute(): String? = "key"
        }
        val loginClient = Hermes.Builder().setGetApiKeyUseCase(apiKey).setBaseUrlForPub(manager.pubName)
            .build(NetworkLoginInterface::class.java)
        val exchange = GetJwtFromBackendImpl(manager.oAuthLoginRequest, loginClient)
        manager.saveLoginResponse(runBlocking { exchange.execute(GetAuthCode.Result.Success("test-reader-code")) })
    }

    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest && view.isShown) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

    /** The Compose screen showing [text] (the menu's, with [inMenu]) and the node that shows it. */
    private fun find(activity: Activity, text: String, inMenu: Boolean = false): Pair<ViewRootForTest, SemanticsNode>? =
        composeRoots(activity.window.decorView).filter { !inMenu || node(it, activity.getString(R.string.reorderable_menu_title)) != null }
            .firstNotNullOfOrNull { root -> node(root, text)?.let { root to it } }

    private fun node(root: ViewRootForTest, text: String) = root.semanticsOwner.getAllSemanticsNodes(false).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }
    }

    private fun tap(activity: Activity, text: String) {
        val (root, node) = find(activity, text)!!
        prime(root, node.boundsInRoot.center)
        val down = SystemClock.uptimeMillis()
        touch(root, down, MotionEvent.ACTION_DOWN, node.boundsInRoot.center)
        pump(200)
        touch(root, down, MotionEvent.ACTION_UP, node.boundsInRoot.center)
        pump(500)
    }

    /**
     * Compose starts a gesture handler on the first touch that reaches it, which under Robolectric's paused looper
     * runs only after that touch has gone by: a touch that is cancelled at once starts the handlers under [at].
     */
    private fun prime(root: ViewRootForTest, at: Offset) {
        val down = SystemClock.uptimeMillis()
        touch(root, down, MotionEvent.ACTION_DOWN, at)
        touch(root, down, MotionEvent.ACTION_CANCEL, at)
        pump(100)
    }

    private fun touch(root: ViewRootForTest, downTime: Long, action: Int, at: Offset) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
        event.source = InputDevice.SOURCE_TOUCHSCREEN
        (root as View).dispatchTouchEvent(event)
        event.recycle()
    }

    /** Lets the main looper, its frames and the real-time delays of the gestures run for [ms]. */
    private fun pump(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }

    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && !done()) pump(100)
    }
}
