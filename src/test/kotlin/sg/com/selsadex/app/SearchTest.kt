/*
 * The test opens the View-based search screen through the launcher, against the same per-class
 * stub server and system property as the Compose search test. It types the word into the EditText,
 * clicks the search button, then repeatedly idles the main looper, sleeps and relayouts until the
 * result list's texts contain the expected headline or 60 seconds pass.
 */
package sg.com.selsadex.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.com.selsadex.app.views.search.SearchActivity
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths

/** The search job: a word typed on the search screen lists the articles that the server found for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SearchTest {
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
    fun searchShowsTheServersMatches() {
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val found = articles.getJSONObject(1).getString("headline") // the one article that says "tunnelling"
        val other = articles.getJSONObject(0).getString("headline")
        // The search screen as the main screen's search button opens it, from an activity.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<ActivityLauncher>().launchSearchActivity(from)
        val intent = shadowOf(from).nextStartedActivity
        // The launcher's recorded intent is replayed, so the screen gets exactly the extras the
        // app's own launch passes.
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.inputSearch).setText("Tunnelling")
        activity.findViewById<View>(R.id.btnSearch).performClick()

        val looper = shadowOf(Looper.getMainLooper())
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 60_000
        // Each pass idles queued main-thread work, sleeps so the search reply can arrive, then
        // forces a layout and idles again so the RecyclerView binds any new rows.
        while (found !in texts && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(100)
            activity.window.decorView.requestLayout()
            looper.idle()
            // The list may not exist yet early on; orEmpty keeps texts empty instead of failing,
            // and only the list's texts are read.
            texts = activity.findViewById<View>(R.id.recyclerView)?.let { texts(it) }.orEmpty()
        }
        assertTrue(texts.toString(), found in texts)
        assertFalse(texts.toString(), other in texts)
    }

    /**
     * Depth-first collection of every TextView's text under the view; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
