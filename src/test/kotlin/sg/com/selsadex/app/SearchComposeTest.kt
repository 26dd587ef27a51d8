/*
 * Both tests drive the Compose search screen under Robolectric against a local stub news server
 * that the class starts once and shares. Each test opens the screen through the app's own launch
 * path, sets the field's text and fires its keyboard action through semantics actions rather than
 * touches, then polls until the expected headline appears or 60 seconds pass. Polling alternates
 * looper frames with real sleeps and forces Compose layout, since new results otherwise never
 * reach the semantics tree. The helpers at the end gather views, Compose roots and semantics nodes
 * by walking the window's view tree.
 */
package sg.com.selsadex.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.search.SearchActivity2
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/** The Compose search screen (the home and sections tabs' search button): a word searched lists the server's matches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SearchComposeTest {
    companion object {
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system choose a free port, which is then read back from the server's
            // address.
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            // Set before any test builds an activity, so every screen under test already sees the
            // stub's base URL.
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Cleared so that later test classes in the same JVM do not inherit an address whose
            // server is about to stop.
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    @Test
    fun searchShowsTheServersMatches() {
        // Expectations are read from the same file the server serves, so the assertions follow the
        // data if it changes.
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val found = articles.getJSONObject(1).getString("headline") // the one article that says "tunnelling"
        val other = articles.getJSONObject(0).getString("headline")
        // A bare activity stands in as the caller; Robolectric records the launcher's intent
        // instead of starting it, and nextStartedActivity hands it back.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<ActivityLauncher>().launchSearchActivity(from)
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(SearchActivity2::class.java, intent).setup().get()
        pump(500)

        // Types the word into the search field and presses the keyboard's search key.
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Calling the SetText action directly puts the word into the field without a keyboard or
        // focus.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Tunnelling"))
        pump(200)
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            .config[SemanticsActions.OnImeAction].action!!()

        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 60_000
        // The loop ends as soon as the headline shows or the deadline passes; the assertions below
        // then print everything collected as their message.
        while (found !in texts && System.currentTimeMillis() < end) {
            pump(100)
            // Compose lays out new content when it draws, which Robolectric does not do by itself.
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            texts = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
        assertTrue(texts.toString(), found in texts)
        // The first article's headline must be absent, so the list holds matches only and not the
        // whole feed.
        assertFalse(texts.toString(), other in texts)
    }

    /** A result opens in the app's article page by remote config's in_app_navigation_rule, not in the browser. */
    @Test
    fun searchResultOpensTheArticlePage() {
        val news = JSONObject(File("stubs/server/news.json").readText())
        val article = news.getJSONArray("articles").getJSONObject(1)
        // From the start, the home tab's search button.
        val main = StartApp().run()
        main.findViewById<View>(R.id.btnSearch).performClick()
        val activity = Robolectric.buildActivity(SearchActivity2::class.java, shadowOf(main).nextStartedActivity).setup().get()
        pump(500)
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Tunnelling"))
        pump(200)
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!()
        // Declared as a function so that each call queries the semantics tree afresh after every
        // pump.
        fun result() = nodes(activity).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == article.getString("headline") } }
        val until = System.currentTimeMillis() + 60_000
        while (result() == null && System.currentTimeMillis() < until) {
            pump(100)
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        }
        // The headline's own text node need not be clickable: the walk climbs parents to the
        // nearest node with OnClick, and first throws if none has one.
        generateSequence(result()!!) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        pump(2_000) // the tap's ripple ends within this test: a Compose frame left waiting would hold up the next test's screens

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, opened.component?.className)
        val info = opened.getParcelableExtra<ArticleInfoBundle>(ArticleDetailsActivity.KEY_ARTICLE_INFO_BUNDLE)!!
        // The expected URL is the site plus "news/", the section and the id; single() also fails
        // unless the bundle holds exactly one article.
        assertEquals(news.getString("site") + "news/" + article.getString("section") + "/" + article.getString("id"), info.articleInfoList.single().url)
        // The page shows the article's headline.
        val page = Robolectric.buildActivity(ArticleDetailsActivity::class.java, opened).setup().get()
        // Matching id, visibility and text together skips hidden or still-empty title views.
        fun title() = views(page.window.decorView).firstOrNull { it.id == R.id.articleTitle && it.isShown && (it as TextView).text == article.getString("headline") }
        val deadline = System.currentTimeMillis() + 60_000
        while (title() == null && System.currentTimeMillis() < deadline) pump(100)
        assertNotNull(title())
    }

    /**
     * Pre-order list of the view and every descendant, the root first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun nodes(activity: Activity) = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    /**
     * Unlike a visibility filter, this keeps every Compose root in the tree, shown or not.
     */
    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /**
     * Each pass advances the paused main looper by one 16 ms frame, then sleeps 16 ms of real time
     * so that background threads such as network replies also progress; pump(500) makes about 31
     * passes, and the wall-clock check can let the last pass run slightly past the limit.
     */
    private fun pump(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }
}
