/*
 * Starts ZaobaoSingaporeCustomSplash against a stub news server and follows it into
 * ZBBaseActivity, then into an article's carousel. The companion points the network setting at a
 * per-class server. The @After hook waits for the app-info thread the splash starts, so its toast
 * stays inside this class. baseScreenAfterSplash lets the sponsored time pass and checks the
 * intent the splash started. It then launches the base screen from that intent. The last test
 * presses back on the start screen and checks that nothing is opened afterwards.
 */
package com.zb.sph.zaobaosingapore

import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.example.zbcommon.R
import com.selsadex.zb.activities.CarouselActivity
import com.selsadex.zb.activities.ZBBaseActivity
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import com.selsadex.sphpushnotificationandroidgcm.AppInfoUpdateThread
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashOpensBaseActivityTest {
    companion object {
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server picks a free port and serves news.json, which the list test also reads
            // for its expected articles.
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server stops.
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    // The splash sends the country on a thread of its own, which toasts its answer on the main looper: it ends here,
    // while this class's server stands, so that its toast does not come up in a later class.
    @After
    fun letTheAppInfoUpdateEnd() {
        // Finds every live thread whose current stack includes an AppInfoUpdateThread frame and
        // waits up to 10 seconds for each one to end.
        Thread.getAllStackTraces().keys.filter { thread ->
            thread.stackTrace.any { it.className == AppInfoUpdateThread::class.java.name }
        }.forEach { it.join(10_000) }
        // Runs the toast those threads posted now, before the class's server is stopped.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun baseScreenAfterSplash(): ZBBaseActivity {
        val splash = Robolectric.buildActivity(ZaobaoSingaporeCustomSplash::class.java).setup().get()
        // The default sponsored time is six seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // The splash must have started ZBBaseActivity with an APP_TYPE extra of 2.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ZBBaseActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("APP_TYPE", 0))
        return Robolectric.buildActivity(ZBBaseActivity::class.java, next).setup().get()
    }

    @Test
    fun theSplashOpensTheBaseScreenWithItsSectionMenu() {
        val base = baseScreenAfterSplash()
        // Launching the base screen sets the static app type and the currently selected menu
        // button.
        assertEquals(ZBBaseActivity.APP_TYPE.ZBSINGAPORE, ZBBaseActivity.appType)
        val menu = base.findViewById<LinearLayout>(R.id.menuButtons)
        // The menu holds 13 buttons. The first is labelled "即时" and starts out selected.
        assertEquals(13, menu.childCount)
        assertEquals("即时", (menu.getChildAt(0) as Button).text.toString())
        assertEquals(menu.getChildAt(0), ZBBaseActivity.menuButtonCurrentlySelected)
    }

    @Test
    fun theBaseScreenListsTheServersArticlesAndATapOpensOne() {
        val data = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        // The article with the largest time is expected in the first row.
        val newest = (0 until data.length()).map { data.getJSONObject(it) }.maxByOrNull { it.getLong("time") }!!
        val base = baseScreenAfterSplash()
        val list = base.findViewById<ListView>(R.id.articleListView)
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        // Articles load from the server off the main thread. The loop drains the looper every 100
        // ms until the list has rows, or until 30 seconds pass.
        while ((list.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(100)
        }
        // The first section, realtime, lists every article in the server's order, newest first.
        assertEquals(data.length(), list.adapter.count)
        // Row 0 is built through the adapter to read its headline and to pass it to the click.
        val row = list.adapter.getView(0, null, list)
        assertEquals(newest.getString("headline"), row.findViewById<TextView>(R.id.text).text.toString())

        // Tapping the first row must open CarouselActivity.
        list.performItemClick(row, 0, 0)
        val opened = shadowOf(base).nextStartedActivity
        assertEquals(CarouselActivity::class.java.name, opened.component!!.className)
        val carousel = Robolectric.buildActivity(CarouselActivity::class.java, opened).setup().get()
        looper.idle()
        val page = carousel.findViewById<WebView>(R.id.webViewContent)
        // The page is loaded as encoded data, so it is decoded before the headline and body are
        // searched for.
        val html = Uri.decode(shadowOf(page).lastLoadData.data)
        assertTrue(html, html.contains(newest.getString("headline")) && html.contains(newest.getString("body")))
    }

    @Test
    fun backOnTheStartScreenWithinItsSecondOpensNothingLater() {
        // Back is pressed on the start screen, which is then taken through pause, stop and
        // destroy.
        val start = Robolectric.buildActivity(ZaobaoSingaporeMainActivity::class.java).setup()
        start.get().onBackPressed()
        start.pause().stop().destroy()

        // Waits a second and a half, then drains the main looper. The destroyed screen must not
        // have started any activity.
        Thread.sleep(1_500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(start.get()).nextStartedActivity)
    }
}
