/*
 * Opens the first video article from the phone home feed and follows its video from the article's
 * view model into the player. StartApp brings the app to home against the stub server, and the tap
 * on the card's title is turned into a hand-built ArticleDetailsActivity. The test then polls the
 * main looper until the resumed article fragment's view model reports a loaded video. Finally it
 * checks that the video's single source points at the stub server and that the shown Brightcove
 * player holds exactly that URI.
 */
package sg.com.selsadex.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.app.views.details.fragments.BrightcoveVideoState
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths

/** The video job: a video card opens its article, whose player gets and holds the video's source from the playback API. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VideoTest {
    companion object {
        /**
         * Shared by the whole class: startServer sets it before any test runs, and stopServer uses
         * it after all of them.
         */
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 binds a free port; the URL below is built from the port that was actually
            // bound.
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared first, so no later class gets the address of a server that
            // is gone.
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    @Test
    fun videoCardPlaysTheServersVideo() {
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        // The first article with a video key decides the card to tap; first throws if the stub has
        // none.
        val article = (0 until articles.length()).map { articles.getJSONObject(it) }.first { it.has("video") }
        val main = StartApp().run()
        // On the phone layout the card title has the id txtTitle; the !! fails at once if no card
        // shows that headline.
        val title = find(main.window.decorView) { it is TextView && it.id == R.id.txtTitle && it.text == article.getString("headline") }!!
        // The tap goes to the nearest parent with a click listener, since the title itself may
        // have none.
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, intent.component?.className)
        // The cast gives access to supportFragmentManager, which is where the article fragment is
        // looked up.
        val activity = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get() as FragmentActivity
        var state: BrightcoveVideoState? = null
        val end = System.currentTimeMillis() + 60_000
        // The loop stops at the first Loaded state or after 60 seconds; until a fragment is
        // resumed, state stays null.
        while (System.currentTimeMillis() < end && state !is BrightcoveVideoState.Loaded) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            // Only a resumed ArticleDetailsFragment is read, so one that is added but not resumed
            // does not supply the state.
            state = activity.supportFragmentManager.fragments.filterIsInstance<ArticleDetailsFragment>()
                .firstOrNull { it.isResumed }?.let { viewModelOf(it).videoState.value }
        }
        // The safe cast turns a timeout into a null video, so the failure shows up as an assertion
        // on the id rather than as a cast error.
        val video = (state as? BrightcoveVideoState.Loaded)?.video
        assertEquals(article.getString("video"), video?.id)
        // single() requires exactly one source; none or several fail the test here.
        val source = video!!.sources.single().url
        // The source has to start with the stub server's base URL and contain the video id, so it
        // was built from the stub's playback answer.
        assertTrue(source, source.startsWith(System.getProperty(ServerSetting.PROPERTY)!!) && article.getString("video") in source)
        assertTrue(find(activity.window.decorView) { it.id == R.id.videoContainer }!!.isShown)
        val player = find(activity.window.decorView) { it is BrightcoveExoPlayerVideoView && it.isShown } as BrightcoveExoPlayerVideoView
        // Comparing with the player's current media item shows that the source was actually handed
        // to its ExoPlayer, not only kept in the state.
        assertEquals(source, player.videoDisplay.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
    }

    /** The page's own view model (the fragment keeps it in a private lazy). */
    private fun viewModelOf(fragment: ArticleDetailsFragment): ArticleDetailsFragmentViewModel =
        ArticleDetailsFragment::class.java.declaredFields.asSequence().filter { Lazy::class.java.isAssignableFrom(it.type) }
            .map { field -> field.apply { isAccessible = true }.get(fragment) as Lazy<*> }
            .firstNotNullOf { lazy -> lazy.value as? ArticleDetailsFragmentViewModel }

    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) } }
}
