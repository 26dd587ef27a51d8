/*
 * Runs the app through StartApp on a tablet-sized configuration against a local stub news server,
 * checks the home screen in the dump that StartApp writes, then taps the card with the stub's
 * first headline. The tap only records the started intent, so the test builds the article activity
 * from that intent itself and waits for it to show the headline. The companion starts one server
 * for the whole class and publishes its base URL through a system property before the test body
 * starts the app. find is the depth-first search used both on the feed and on the article page.
 */
package sg.com.selsadex.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.annotation.GraphicsMode
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths

/**
 * The start job on a tablet (smallest width 600dp and more, where isTablet is true and Koin gives the tablet views and
 * the item-group card parser): the home feed shows the server's articles in its tablet cards, and one opens its article.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w800dp-h1280dp-mdpi")
class TabletTest {
    companion object {
        /**
         * lateinit: set only in startServer, so stopServer relies on startServer having run first.
         */
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system pick a free port, and the port actually bound is read back
            // from server.address for the URL below.
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server stops, so later classes in the same JVM
            // don't get the address of a stopped server.
            System.clearProperty(ServerSetting.PROPERTY)
            // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
            server.stop(0)
        }
    }

    @Test
    fun startShowsTheHomeFeedAndOpensAnArticleOnATablet() {
        val data = JSONObject(File("stubs/server/news.json").readText())
        // The stub's first article is the one the feed is expected to show in its first card.
        val headline = data.getJSONArray("articles").getJSONObject(0).getString("headline")
        val main = StartApp().run()
        assertEquals(MainActivity::class.java, main.javaClass)
        // The sw800dp qualifier must select the resources where isTablet is true; otherwise the
        // phone views would be under test.
        assertTrue(main.resources.getBoolean(R.bool.isTablet))
        // start.txt is the dump StartApp.run has just written, and it doubles as the failure
        // message so a failing run shows the whole screen.
        val screen = File("target/start.txt").readText()
        assertTrue(screen, screen.contains(data.getJSONArray("sections").getJSONObject(0).getString("name")))
        // The feed's first card is the server's newest article; a tap on it opens the article page.
        val title = find(main.window.decorView) { it is TextView && it.id == R.id.textViewHeadline && it.text == headline }
        assertTrue(screen, title != null)
        // The headline view itself need not be clickable, so this walks up its parents to the
        // first one with a click listener; first throws if none has one.
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // Robolectric does not start the activity on its own; the intent is taken, and removed,
        // from the application's record of started activities.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, intent.component?.className)
        val root = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get().window.decorView
        // The article loads asynchronously, so the main looper is idled every 100 ms until the
        // title shows the headline or 60 seconds pass; on timeout the loop just ends and the check
        // below fails.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end &&
            find(root) { it is TextView && it.id == R.id.articleTitle && it.text.toString() == headline } == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // This check also requires the title to be shown; if no such view exists, the cast fails
        // with an exception rather than an assertion message.
        assertEquals(headline, (find(root) { it.id == R.id.articleTitle && it.isShown } as TextView).text.toString())
    }

    /**
     * Pre-order search: a view is tested before its children, and children in index order, so the
     * first match in that order is returned, or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) } }
}
