package sg.com.selsadex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.com.selsadex.app.testing.ShadowPdfRenderer
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailActivity
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.dalvovik.views.pdf.PdfView
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.io.File
import java.net.URL
import java.nio.file.Paths

/** Issue 6: from the e-paper tab, the newest issue opens and its first page downloads from the server and shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class EpaperTest {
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
    fun anIssuesPageDownloadsAndShows() {
        val activity = StartApp().run()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_epaper2
        val cover = waitFor { views(activity.window.decorView).firstOrNull { it.id == R.id.imgCover && it.isShown } }
        cover.performClick()
        val intent = waitFor { shadowOf(activity).nextStartedActivity }
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()

        val issue = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("epaper").getJSONObject(0)
        val date = issue.getString("date")
        assertEquals(date, intent.getStringExtra(DetailActivity.DATE))
        val publication = intent.getStringExtra(DetailActivity.PUBLICATION)!!
        val page = issue.getJSONArray("sections").getJSONObject(0).getJSONArray("pages").getString(0)
        val file = File(EpaperUtil.getPdfDirectory(publication, date), "$page.pdf")
        val pdfView = waitFor {
            views(detail.window.decorView).filterIsInstance<PdfView>().firstOrNull { File(it.pdfFilePath) == file }
        }
        // The page's file on disk is the server's page, and its view has it open and draws it.
        val served = URL("http://127.0.0.1:${server.address.port}/files/epaper/$publication/$date/$page.pdf").readBytes()
        assertArrayEquals(served, file.readBytes())
        assertTrue(pdfView.PDFIsOpen())
        val bitmap = Bitmap.createBitmap(pdfView.width, pdfView.height, Bitmap.Config.ARGB_8888)
        pdfView.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The page's frame and title are drawn in blue and black on white.
        assertTrue(pixels.count { Color.alpha(it) > 0 && Color.red(it) < 128 && Color.blue(it) > Color.red(it) + 40 } > 1000)
        assertTrue(pixels.count { Color.alpha(it) > 0 && Color.red(it) < 64 && Color.green(it) < 64 && Color.blue(it) < 64 } in 100..100_000)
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
