package sg.com.selsadex.app

import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths

/** The start job: from the launcher with its Application to the main screen, whose home feed the server computed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartTest {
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
    fun startShowsTheHomeFeed() {
        val activity = StartApp().run()
        assertEquals(MainActivity::class.java, activity.javaClass)
        val screen = File("target/start.txt").readText()
        val data = JSONObject(File("stubs/server/news.json").readText())
        // The home tab lists the server's sections and its feed shows the server's newest article.
        assertTrue(screen, screen.contains(data.getJSONArray("sections").getJSONObject(0).getString("name")))
        assertTrue(screen, screen.contains(data.getJSONArray("articles").getJSONObject(0).getString("headline")))
        assertTrue(File("target/start.png").length() > 0)
        // Play services are there, as on a device: their security-provider install shows no error dialog.
        assertNull((activity as FragmentActivity).supportFragmentManager.findFragmentByTag("GooglePlayServicesErrorDialog"))
    }
}
