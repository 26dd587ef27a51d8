package sg.com.selsadex.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.appbt.views.gallery.GalleryActivity
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.GetAuthCode
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.getjwt.GetJwtFromBackendImpl
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The article job: a click on a feed card opens the article, whose headline and body the server computed; its
 * bookmark button saves it to the bookmarks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ArticleDetailsActivityTest {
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
    fun feedCardOpensTheServersArticle() {
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0)
        val headline = article.getString("headline")
        val main = StartApp().run()
        val title = find(main.window.decorView) { it is TextView && it.id == R.id.txtTitle && it.text == headline }!!
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end &&
            find(root) { it is TextView && it.id == R.id.articleTitle && it.text.toString() == headline } == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val shown = find(root) { it.id == R.id.articleTitle && it.isShown } as TextView
        assertEquals(headline, shown.text.toString())
        val webView = find(root) { it.id == R.id.nativeBody && it.isShown } as WebView
        val firstParagraph = Regex("<p>(.*?)</p>").find(article.getString("body"))!!.groupValues[1]
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains(firstParagraph))
    }

    @Test
    fun giftButtonOfAPaidArticleOpensTheGiftDrawer() {
        val url = System.getProperty(ServerSetting.PROPERTY) + "feed/article/zb/sg-1004"
        val bundle = ArticleInfoBundle("sg-1004", listOf(ArticleInfo("sg-1004", url, isPaid = true)))
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity::class.java)
            .putExtra(ArticleDetailsActivity.KEY_ARTICLE_INFO_BUNDLE, bundle)
        val activity = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && find(root) { it.id == R.id.giftLayout && it.isShown } == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val drawer = root.findViewById<ViewGroup>(R.id.giftArticleComposeView)
        assertFalse(drawer.isShown)
        find(root) { it.id == R.id.giftLayout && it.isShown }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Signed out, the drawer holds the gift screen's sign-in prompt.
        assertTrue(drawer.isShown && drawer.childCount > 0)
    }

    @Test
    fun articlePictureOpensTheGallery() {
        val url = System.getProperty(ServerSetting.PROPERTY) + "feed/article/zb/sg-1001"
        val bundle = ArticleInfoBundle("sg-1001", listOf(ArticleInfo("sg-1001", url)))
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity::class.java)
            .putExtra(ArticleDetailsActivity.KEY_ARTICLE_INFO_BUNDLE, bundle)
        val root = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get().window.decorView
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && find(root) { it.id == R.id.articleGallery && it.isShown } == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        find(root) { it.id == R.id.articleGallery && it.isShown }!!.performClick()

        val gallery = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bookmarkButtonSavesTheArticleToTheBookmarks() {
        val headline = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0).getString("headline")
        StartApp().run()
        signIn()
        val url = System.getProperty(ServerSetting.PROPERTY) + "feed/article/zb/sg-1001"
        val bundle = ArticleInfoBundle("sg-1001", listOf(ArticleInfo("sg-1001", url)))
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity::class.java)
            .putExtra(ArticleDetailsActivity.KEY_ARTICLE_INFO_BUNDLE, bundle)
        val article = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        val root = article.window.decorView
        waitFor { find(root) { it.id == R.id.articleTitle && it.isShown } != null }
        val button = root.findViewById<View>(R.id.btnBookmark)
        button.performClick()
        assertTrue(button.isSelected)
        // The bookmark is stored off the main thread; the bookmarks screen lists what is stored when it opens.
        val dao = GlobalContext.get().get<BookmarkDao>()
        waitFor { var stored = 0; Thread { stored = dao.loadAllBookMarks().blockingGet().size }.apply { start(); join() }; stored > 0 }

        GlobalContext.get().get<ActivityLauncher>().launchBookmarkCategoryActivity(article)
        val bookmarks = Robolectric.buildActivity(CategoryActivity::class.java, shadowOf(article).nextStartedActivity).setup().get()
        val screen = bookmarks.window.decorView
        // Robolectric draws no frame by itself; the Compose list composes its rows when drawn.
        waitFor {
            Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).apply { screen.draw(Canvas(this)); recycle() }
            texts(screen).contains(headline)
        }
        assertTrue(texts(screen).contains(headline))
    }

    /** Signs the test reader in: the login module exchanges the stand-in's auth code and keeps the session. */
    private fun signIn() {
        val manager = GlobalContext.get().get<LoginManager>()
        val apiKey = object : GetApiKeyUseCase {
            override suspend fun execute(): String? = "key"
        }
        val loginClient = Hermes.Builder().setGetApiKeyUseCase(apiKey).setBaseUrlForPub(manager.pubName)
            .build(NetworkLoginInterface::class.java)
        val exchange = GetJwtFromBackendImpl(manager.oAuthLoginRequest, loginClient)
        manager.saveLoginResponse(runBlocking { exchange.execute(GetAuthCode.Result.Success("test-reader-code")) })
    }

    private fun texts(view: View): List<String> =
        (if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }

    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) } }
}
