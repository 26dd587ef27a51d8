/*
 * Runs SplashPageActivity against a stub news server and follows the screens it opens. The
 * companion starts one server per class on a free port and points the app's network setting at it
 * through a system property, and removes both afterwards. startedAfterSplash lets the splash run
 * for a second, asserts that it finished and drains every activity the application started. The
 * tests cover the help tour, the main screen and its action bar, search results from the server,
 * and a splash that is not the task root.
 */
package com.zb.sph.app.activity

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.zb.sph.app.util.AppInitializer
import com.zb.sph.app.util.AppSettings
import com.zb.sph.zaobaosingapore.R
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer

@RunWith(RobolectricTestRunner::class)
class SplashPageActivityTest {
    companion object {
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 makes the server pick a free port. It serves the same news.json that the
            // search test reads its expected headlines from.
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            // The app's network layer takes its server address from this property, so every
            // request in the class goes to the stub.
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is removed before the server stops, so a later class does not aim at a
            // dead port.
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    private fun startedAfterSplash(): List<Intent> {
        val splash = Robolectric.buildActivity(SplashPageActivity::class.java).setup().get()
        // Advances the main looper's clock by one second, which lets any delay the splash posted
        // run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Pulls intents until the queue returns null, which yields every activity started, in the
        // order they were started.
        return generateSequence { app.nextStartedActivity }.toList()
    }

    @Test
    fun splashOpensTheMainScreenOnceTheHelpIsSeen() {
        AppInitializer.initializer.start(RuntimeEnvironment.getApplication())
        AppSettings.setHelpScreenShown(true)

        // With the help marked as seen, one of the started intents must target MainActivity. That
        // intent is used to launch it.
        val main = startedAfterSplash().first { it.component?.className == MainActivity::class.java.name }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()

        // MainActivity must publish itself through its static instance and set up an action bar.
        assertSame(activity, MainActivity.instance)
        assertNotNull(activity.supportActionBar)
    }

    @Test
    fun theMainScreensSearchListsTheServersMatchesForAWord() {
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val found = articles.getJSONObject(1).getString("headline") // the one article that says "tunnelling"
        // A headline that does not contain the word, which the results must not list.
        val other = articles.getJSONObject(0).getString("headline")
        AppInitializer.initializer.start(RuntimeEnvironment.getApplication())
        AppSettings.setHelpScreenShown(true)
        val mainIntent = startedAfterSplash().first { it.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()

        main.findViewById<View>(R.id.btn_search).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, opened.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, opened).setup().get()
        val box = search.findViewById<EditText>(R.id.search)
        // The query is capitalised differently from the word quoted in the comment above.
        box.setText("Tunnelling")
        // Only an ENTER key-up is dispatched to submit the search.
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        val looper = shadowOf(Looper.getMainLooper())
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 30_000
        // The search runs against the server off the main thread. Each round drains the looper,
        // waits 100 ms, requests a layout so the recycler binds new rows and drains again. It
        // stops after 30 seconds at most.
        while (found !in texts && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(100)
            search.window.decorView.requestLayout()
            looper.idle()
            texts = texts(search.findViewById(R.id.searchRecyclerView))
        }
        // On failure, the message lists every text that was collected, for diagnosis.
        assertTrue(texts.toString(), found in texts)
        assertFalse(texts.toString(), other in texts)
    }

    /**
     * Gathers the text of every TextView under view, depth first. Views that are neither text nor
     * groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSplashAboveAnotherScreenOpensTheMainScreenOnce() {
        AppInitializer.initializer.start(RuntimeEnvironment.getApplication())
        AppSettings.setHelpScreenShown(true)
        val controller = Robolectric.buildActivity(SplashPageActivity::class.java)
        // Marked as not the task root before setup, so the activity already sees this during
        // creation.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
        // Even above another screen, the splash must start MainActivity exactly once, never twice
        // or not at all.
        assertEquals(started.toString(), 1, started.count { it == MainActivity::class.java.name })
    }

    @Test
    fun splashOpensTheHelpTourFirst() {
        // The help is not marked as seen, so the splash must show the help tour and hold back the
        // main screen.
        val started = startedAfterSplash().map { it.component?.className }
        assertTrue(HelpScreenActivity::class.java.name in started)
        assertFalse(MainActivity::class.java.name in started)
    }
}
