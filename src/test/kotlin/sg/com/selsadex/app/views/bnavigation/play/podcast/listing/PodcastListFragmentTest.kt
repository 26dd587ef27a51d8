package sg.com.selsadex.app.views.bnavigation.play.podcast.listing

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.com.selsadex.app.R
import sg.com.selsadex.app.StartApp
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.podcast.data.model.PodcastType
import stubs.server.NewsServer
import java.nio.file.Paths
import java.time.Duration

/** Each podcast list keeps the type it was opened with. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PodcastListFragmentTest {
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
    fun aListBackFromTheBackStackShowsTheTypeItWasOpenedWith() {
        val main = StartApp().run() as FragmentActivity
        val nav = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The queued list, then the downloaded list over it; back shows the queued list again.
        PodcastListFragment.startFragment(nav, PodcastType.QUEUED)
        PodcastListFragment.startFragment(nav, PodcastType.DOWNLOADED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(main.getString(R.string.podcast_downloaded), main.findViewById<TextView>(R.id.podcastListingToolbarTitle).text.toString())
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(main.getString(R.string.podcast_queued), main.findViewById<TextView>(R.id.podcastListingToolbarTitle).text.toString())
    }
}
