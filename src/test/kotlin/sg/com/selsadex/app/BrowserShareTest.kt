package sg.com.selsadex.app

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserActivity
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserJavascriptInterface
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.nio.file.Paths

/** A page in the app's browser shares an image: the share sheet gets it as a content URI of the app's file provider. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BrowserShareTest {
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
    fun aPagesImageShareOffersTheImageThroughTheFileProvider() {
        val activity = StartApp().run()
        val site = "http://127.0.0.1:${server.address.port}/"
        GlobalContext.get().get<ActivityLauncher>().launchZBBrowser(activity, site)
        val opened = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val browser = Robolectric.buildActivity(ZBBrowserActivity::class.java, opened).setup().get()
        val page = waitFor { views(browser.window.decorView).filterIsInstance<WebView>().firstOrNull() }
        // The page's script asks the app to share an image of the site.
        (shadowOf(page).getJavascriptInterface("_zbnative") as ZBBrowserJavascriptInterface)
            .call("""{"methodName":"share","action":"social","param":{"image":"${site}files/images/a1.png","content":"A1"}}""")

        val chooser = waitFor { shadowOf(browser).nextStartedActivity }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.zb.sph.zaobaosingapore.provider", uri.authority)
        // The provider serves the downloaded picture (the stand-in's images are 64 x 36).
        assertEquals(64, browser.contentResolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream).width)
    }

    private fun <T> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        var found = find()
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            found = find()
        }
        assertNotNull(found)
        return found!!
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
