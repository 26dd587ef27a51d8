package sg.com.selsadex.app

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.com.selsadex.app.views.bnavigation.account.AccountFragment
import sg.com.selsadex.app.views.bnavigation.epaper.cover.CoverParentFragment
import sg.com.selsadex.app.views.bnavigation.sections.SectionsFragment
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserFragment
import sg.com.selsadex.appbt.views.bnavigation.home.ViewPagerHomeFragment
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.nio.file.Paths

/** The bottom tabs: each opens its screen, and going back home leaves the last one (the account tab). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BottomTabsTest {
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

    @Test
    fun eachTabShowsItsScreen() {
        val activity = StartApp().run() as FragmentActivity
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Each tab, the fragment it shows and a view that fragment binds; home last, which leaves the account tab.
        // Not the discover tab (navigation_custom): remote config hides it (zb_navigation_custom is off by default).
        val screens = listOf<Triple<Int, Class<*>, (View) -> Boolean>>(
            Triple(R.id.navigation_sections, SectionsFragment::class.java) { it is ComposeView },
            Triple(R.id.navigation_epaper2, CoverParentFragment::class.java) { it.findViewById<View>(R.id.viewPager) != null },
            Triple(R.id.navigation_account, AccountFragment::class.java) { it is ComposeView },
            Triple(R.id.navigation_home, ViewPagerHomeFragment::class.java) { it.findViewById<View>(R.id.tabLayout) != null },
        )
        for ((tab, screen, binds) in screens) {
            tabs.selectedItemId = tab
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val shown = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals(screen, shown.javaClass)
            assertTrue(screen.simpleName, shown.view?.let(binds) == true)
        }
    }
}
