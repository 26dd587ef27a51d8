package sg.com.selsadex.app

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sg.com.selsadex.android.card.views.PlainCardView
import sg.com.selsadex.app.pushnotification.firebase.service.FirebaseNotificationService
import sg.com.selsadex.app.testing.ShadowPacedAudioTrack
import sg.com.selsadex.app.testing.ShadowPdfRenderer
import sg.com.selsadex.app.views.brightcove.BrightCovePlayerActivity
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.details.outbrain.viewholder.OutbrainCardView
import sg.com.selsadex.app.views.details.seamlesslogin.SeamlessLoginWebViewActivity
import sg.com.selsadex.app.views.urlPdf.UrlPdfActivity
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.appbt.utils.dialog.AppCustomDialogController
import sg.com.selsadex.appbt.utils.dialog.CustomDialogType
import sg.com.selsadex.appbt.views.gallery.GalleryActivity
import sg.com.selsadex.appbt.views.todaywidget.TodayWidgetProvider
import sg.com.selsadex.appbt.views.todaywidget.TodayWidgetRemoteViewsService
import sg.com.selsadex.dalvovik.views.pdf.PdfView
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
 * The article job: a click on a feed card opens the article, whose headline and body the server computed; the home
 * screen widget's rows and a push notification open their articles through the main screen; the page shares its address;
 * a link in its body opens the site's article in the app, another site's page in the custom tab.
 * Native graphics for every test, so that its JVM holds one Robolectric sandbox (see AccountTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    fun articlePageShowsTheArticlesDateAsItsCardDoes() {
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0)
        val root = openArticle(article.getString("headline")).window.decorView
        val date = find(root) { it.id == R.id.firstDate && it.isShown } as TextView
        assertEquals(ZBDateUtil.parseDateTime(article.getLong("time")), date.text.toString())
        // The stand-in's article was not updated after it was published: one date.
        assertFalse(find(root) { it.id == R.id.secondDate }!!.isShown)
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
        touch(find(root) { it.id == R.id.giftLayout && it.isShown }!!)
        // Signed out, the drawer holds the gift screen's sign-in prompt.
        assertTrue(drawer.isShown && drawer.childCount > 0)
    }

    @Test
    fun paywallSubscribeButtonListsTheStoresProducts() {
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(3)
        assertTrue(article.getBoolean("paid"))
        val main = StartApp().run()
        val title = find(main.window.decorView) { it is TextView && it.id == R.id.txtTitle && it.text == article.getString("headline") }!!
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val page = Robolectric.buildActivity(ArticleDetailsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        pump { find(page.window.decorView) { it.id == R.id.btnSubscribe && it.isShown } != null }
        // The prompt shows remote config's paywall texts (its in-app defaults): title, details and the button's word.
        assertTrue(listOf(R.id.premium_title, R.id.premium_details, R.id.btnSubscribe).all { id -> (find(page.window.decorView) { it.id == id && it.isShown } as TextView).text.isNotEmpty() })
        find(page.window.decorView) { it.id == R.id.btnSubscribe && it.isShown }!!.performClick()

        val intent = shadowOf(page).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, intent.component?.className)
        val root = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get().window.decorView
        // Compose measures a changed screen when it draws, and nothing draws here: the texts are read once it is measured.
        fun texts() = (find(root) { it is ViewRootForTest } as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner }
            .getAllSemanticsNodes(false).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        pump { texts().contains("Digital monthly") }
        assertTrue(texts().toString(), texts().contains("Digital monthly") && texts().any { it.startsWith("S$9.90") })
        // Its Compose work ends within this test: a Compose frame left waiting would hold up the next test's screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun articlePictureOpensTheGallery() {
        val root = openArticle().window.decorView
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && find(root) { it.id == R.id.articleGallery && it.isShown } == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        find(root) { it.id == R.id.articleGallery && it.isShown }!!.performClick()

        val gallery = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component?.className)

        // The gallery shows the article's pictures (the stand-in's three for it), moves to the next, shares and closes.
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, gallery).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        pump { pager.adapter?.count == 3 && find(pager) { it.id == R.id.image && it.isShown } != null }
        assertEquals("1", activity.findViewById<TextView>(R.id.currentImagePos).text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.totalImages).text.toString())
        pager.currentItem = 1
        pump { activity.findViewById<TextView>(R.id.currentImagePos).text.toString() == "2" }
        assertEquals("2", activity.findViewById<TextView>(R.id.currentImagePos).text.toString())
        activity.findViewById<View>(R.id.imageViewShare).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("sg-1001"))
        activity.findViewById<View>(R.id.imageViewClose).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun articleWithNoVideoShowsItsPictureWithNoPlayerOrSpeedBarOverThePage() {
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0)
        val page = openArticle(article.getString("headline"))
        val root = page.window.decorView
        pump { find(root) { it.id == R.id.articleGallery && it.isShown } != null }
        snapshot(root, "article")
        assertTrue(page.findViewById<View>(R.id.articleGallery).isShown)
        for (id in listOf(R.id.videoContainer, R.id.videoPoster, R.id.videoFrameOverlay, R.id.videoProgressBar, R.id.articleGalleryVideo, R.id.ttsSpeedSeekBar)) {
            assertFalse(page.resources.getResourceEntryName(id), find(root) { it.id == id }!!.isShown)
        }
    }

    @Test
    fun toolbarButtonsShowTheirPicturesAndWordsAndASavedArticle() {
        val page = openArticle(JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0).getString("headline"))
        // Back, bookmark, font size and read-aloud each have a picture and say what they do; subscribe has its word.
        for (button in listOf(R.id.btnBack, R.id.btnBookmark, R.id.btnFontSize, R.id.btnSpeech).map { page.findViewById<ImageView>(it) }) {
            assertTrue(page.resources.getResourceEntryName(button.id), button.drawable != null && !button.contentDescription.isNullOrEmpty())
        }
        assertEquals(page.getString(R.string.article_details_subscribe), page.findViewById<TextView>(R.id.btnToolbarSubscribe).text.toString())
        // Saved, the article's bookmark button shows its other picture.
        val bookmark = page.findViewById<ImageView>(R.id.btnBookmark)
        val unsaved = bookmark.drawable.current
        signIn()
        bookmark.performClick()
        pump { bookmark.isSelected }
        assertTrue(bookmark.isSelected && bookmark.drawable.current !== unsaved)
        // Unsaved again, as the other tests' pages expect.
        bookmark.performClick()
        pump { !bookmark.isSelected }
    }

    @Test
    fun chosenFontSizeResizesTheArticlePage() {
        val activity = openArticle()
        val root = activity.window.decorView
        pump { find(root) { it.id == R.id.articleTitle && it.isShown && (it as TextView).text.isNotEmpty() } != null }
        val title = find(root) { it.id == R.id.articleTitle && it.isShown } as TextView
        val sp = title.resources.displayMetrics.scaledDensity
        assertEquals(24f, title.textSize / sp) // the headline (header-1) at the standard size

        // The toolbar's size button opens the sheet; its "L" (the fourth size) is chosen.
        activity.findViewById<View>(R.id.btnFontSize).performClick()
        val sheet = activity.findViewById<ComposeView>(R.id.font_size_compose_view)
        val label = activity.resources.getStringArray(R.array.font_size_labels)[3]
        fun node() = if (!sheet.isShown) null else (sheet.getChildAt(0) as? ViewRootForTest)?.semanticsOwner
            ?.getAllSemanticsNodes(false)?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        pump { node() != null }
        generateSequence<SemanticsNode>(node()!!) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        pump { title.textSize / sp != 24f }

        assertEquals(30f, title.textSize / sp)
        val body = find(root) { it.id == R.id.nativeBody && it.isShown } as WebView
        assertEquals(activity.resources.getIntArray(R.array.webview_zoom)[3], body.settings.textZoom)
        // The sheet's animations end within this test: a Compose frame left waiting would hold up the next test's screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun draggingTheSizeSliderPastItsLastSizeChoosesTheLargest() {
        val activity = openArticle()
        val root = activity.window.decorView
        pump { find(root) { it.id == R.id.nativeBody && it.isShown } != null }
        val body = find(root) { it.id == R.id.nativeBody && it.isShown } as WebView

        // The size sheet's slider is dragged from its last size ("XXL") on past the row's end.
        activity.findViewById<View>(R.id.btnFontSize).performClick()
        val sheet = activity.findViewById<ComposeView>(R.id.font_size_compose_view)
        val labels = activity.resources.getStringArray(R.array.font_size_labels)
        fun node(label: String) = if (!sheet.isShown) null else (sheet.getChildAt(0) as? ViewRootForTest)?.semanticsOwner
            ?.getAllSemanticsNodes(false)?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        pump { node(labels.last()) != null }
        val last = node(labels.last())!!.boundsInRoot
        val y = last.center.y
        val time = SystemClock.uptimeMillis()
        val xs = listOf(last.center.x, last.center.x + 40f, last.right + 40f, last.right + 120f, last.right + 200f)
        for ((i, x) in xs.withIndex())
            sheet.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, if (i == 0) MotionEvent.ACTION_DOWN else if (i == xs.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, x, y, 0))
        pump { body.settings.textZoom == activity.resources.getIntArray(R.array.webview_zoom).last() }
        // Every step of the drag has been saved and shown by now, the sheet's animations too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(activity.resources.getIntArray(R.array.webview_zoom).last(), body.settings.textZoom)
        // The size kept for the reader's other pages is that largest one too.
        assertEquals(labels.lastIndex, GlobalContext.get().get<SharedPreferences>().getInt(AccountRepo.SettingKeys.FONT_SIZE_SELECTED_INDEX.key, -1))
    }

    /**
     * A product card's picture (the shopping widget's) shimmers without end, and under Robolectric each frame it asks for
     * moves the clock on: a looper's idle() on a page that lists products would never end. Compose windows here hold
     * their endless animations still, as Compose's own test rule does.
     */
    @Before
    @OptIn(InternalComposeUiApi::class)
    fun holdEndlessAnimations() {
        val still = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }
        WindowRecomposerPolicy.setFactory(object : WindowRecomposerFactory {
            override fun createRecomposer(windowRootView: View) = windowRootView.createLifecycleAwareWindowRecomposer(still)
        })
    }

    @After
    @OptIn(InternalComposeUiApi::class)
    fun letEndlessAnimationsRun() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

    @After
    fun endTheCompositions() = endCompositions()

    /** The chosen size is a setting that other test classes would read. */
    @After
    fun forgetFontSize() {
        GlobalContext.get().get<SharedPreferences>().edit().remove(AccountRepo.SettingKeys.FONT_SIZE_SELECTED_INDEX.key).commit()
    }

    /** Opens the server's article sg-1001 on its own. */
    private fun openArticle(): ArticleDetailsActivity {
        val url = System.getProperty(ServerSetting.PROPERTY) + "feed/article/zb/sg-1001"
        val bundle = ArticleInfoBundle("sg-1001", listOf(ArticleInfo("sg-1001", url)))
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity::class.java)
            .putExtra(ArticleDetailsActivity.KEY_ARTICLE_INFO_BUNDLE, bundle)
        return Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper and its frames until [done], for at most a minute. */
    private fun pump(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }

    // The page's bottom bar, open-in-browser row and attachments, each tapped where the reader sees it.

    @Test
    fun bottomBarShareOffersTheArticleOnScreenAndHomeLeavesThePage() {
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val page = openArticle(articles.getJSONObject(0).getString("headline"))
        val share = page.findViewById<TextView>(R.id.btnShare)
        assertEquals(page.getString(R.string.share), share.text.toString())
        @Suppress("DEPRECATION")
        fun shared() = touch(share).let { shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! }
        assertEquals(siteLink(articles.getJSONObject(0)), shared().getStringExtra(Intent.EXTRA_TEXT))
        // Swiped to the next article, Share offers that one, address and headline.
        val pager = page.findViewById<ViewPager>(R.id.articleViewPager)
        val time = SystemClock.uptimeMillis()
        for ((i, x) in listOf(0.9f, 0.7f, 0.5f, 0.3f, 0.1f).withIndex())
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, if (i == 0) MotionEvent.ACTION_DOWN else if (i == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, pager.width * x, pager.height / 2f, 0))
        pump { pager.currentItem == 1 }
        val next = shared()
        val article = (0 until articles.length()).map { articles.getJSONObject(it) }.first { it.getString("headline") == next.getStringExtra(Intent.EXTRA_SUBJECT) }
        assertEquals(siteLink(article), next.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(article.getString("id") != articles.getJSONObject(0).getString("id"))
        val home = page.findViewById<TextView>(R.id.btnHome)
        assertEquals(page.getString(R.string.title_home), home.text.toString())
        touch(home)
        assertTrue(page.isFinishing)
    }

    @Test
    fun openInBrowserRowOpensTheArticleInTheBrowser() {
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0)
        val page = openArticle(article.getString("headline"))
        val row = find(page.window.decorView) { it.id == R.id.layoutViewExternal && it.isShown }!!
        assertEquals(page.getString(R.string.external_view_message), row.findViewById<TextView>(R.id.textViewExternal).text.toString())
        touch(row)
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(siteLink(article), intent.dataString)
    }

    @Test
    fun articlesAttachmentsListedAndATapOpensOne() {
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(5)
        val attachments = article.getJSONArray("attachments").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val page = openArticle(article.getString("headline"))
        val list = find(page.window.decorView) { it.id == R.id.attachmentsContainer && it.isShown } as RecyclerView
        pump { list.childCount == attachments.size }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(attachments.map { it.getString("name") }, rows.map { it.findViewById<TextView>(R.id.attachmentName).text.toString() })
        touch(rows[0])
        assertEquals(attachments[0].getString("url"), shadowOf(page).nextStartedActivity.dataString)
    }

    @Test
    fun todayWidgetListsTheNewestHeadlinesAndARowOpensItsArticle() {
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0)
        val headline = article.getString("headline")
        StartApp().run()
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val list = widgets.getViewFor(widgets.createWidget(TodayWidgetProvider::class.java, R.layout.layout_today_widget))
            .findViewById<ListView>(R.id.lvContentWidget)
        // The home screen's list shows the rows of the widget's service, each marked as a list row as the host marks it.
        val factory = Robolectric.setupService(TodayWidgetRemoteViewsService::class.java).onGetViewFactory(Intent())
        factory.onDataSetChanged()
        val rows = (0 until factory.count).map { i ->
            factory.getViewAt(i).also { RemoteViews::class.java.getMethod("addFlags", Int::class.java).invoke(it, 2) }.apply(app, list)
        }
        assertEquals(headline, rows[0].findViewById<TextView>(R.id.tvItemTitleWidget).text.toString())
        list.adapter = object : BaseAdapter() {
            override fun getCount() = rows.size
            override fun getItem(position: Int) = rows[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = rows[position]
        }
        // Laid out, the rows sit in the list, whose template intent a row's tap fills in.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)
        list.performItemClick(rows[0], 0, 0)
        opensArticle(shadowOf(app).nextStartedActivity, headline)
    }

    @Test
    fun pushMessageShowsANotificationThatOpensItsArticle() {
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0)
        val headline = article.getString("headline")
        StartApp().run()
        // The reader has accepted the terms and turned notifications on.
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("is_tnc_accepted", true).putBoolean("notification_settings", true).commit()
        val message = RemoteMessage.Builder("news@fcm.googleapis.com").setData(mapOf(
            "firebase" to "true", "title" to headline, "message" to article.getString("teaser"), "launchinbrowser" to "false",
            "url" to siteLink(article), "time" to "2026-12-17 08:00:00",
        )).build()
        Robolectric.setupService(FirebaseNotificationService::class.java).onMessageReceived(message)
        shadowOf(Looper.getMainLooper()).idle()

        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(headline, notification.extras.getString(Notification.EXTRA_TITLE))
        notification.contentIntent.send()
        opensArticle(shadowOf(app).nextStartedActivity, headline)
    }

    @Test
    fun deepLinkToAnArticleOpensIt() {
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0)
        StartApp().run()
        // The app's scheme (the launcher's filter) for the article's address on the site.
        val link = Uri.parse(siteLink(article)).buildUpon().scheme("zaobao").build()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        var main: Intent? = null
        pump { shadowOf(launcher).nextStartedActivity?.also { main = it } != null }
        opensArticle(main!!, article.getString("headline"))
    }

    @Test
    fun keywordChipOpensTheKeywordsArticles() {
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val root = openKeywordPage(articles.getJSONObject(0).getString("headline")).get().window.decorView // tagged Housing
        val housing = articles.getJSONObject(8).getString("headline") // the other article tagged Housing
        pump { housing in texts(root) }
        assertTrue(texts(root).toString(), housing in texts(root) && "Housing" in texts(root))
        assertFalse(texts(root).toString(), articles.getJSONObject(1).getString("headline") in texts(root))
        // Its cards show their article's date, not the epoch's (01/01/1970).
        assertTrue(texts(root).toString(), ZBDateUtil.parseDateTime(articles.getJSONObject(0).getLong("time")) in texts(root))
        // Its Compose work ends within this test: a Compose frame left waiting would hold up the next test's screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun keywordPagesFollowButtonFollowsTheKeywordOnceSignedIn() {
        val page = openKeywordPage(JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0).getString("headline"))
        val follow = page.get().findViewById<View>(R.id.btnKeyword)
        assertTrue(follow.isShown && !follow.isSelected)
        // Signed out, the tap asks the reader to sign in.
        follow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className.contains("Login"))
        assertFalse(follow.isSelected)

        // Signed in, the reader comes back to the page, which reads the followed keywords again.
        signIn()
        page.pause().resume()
        pump { GlobalContext.get().get<KeywordRepo>().getKeywordLimit() > 0 }
        follow.performClick()
        pump { follow.isSelected }
        assertTrue(follow.isSelected)
        // The follow is stored: the page opened again shows the keyword followed.
        page.pause().stop().destroy()
        val again = Robolectric.buildActivity(CategoryActivity::class.java, page.intent).setup().get().findViewById<View>(R.id.btnKeyword)
        pump { again.isSelected }
        assertTrue(again.isShown && again.isSelected)
        // Its Compose work ends within this test: a Compose frame left waiting would hold up the next test's screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun bylineShowsTheAuthorWhoseTapOpensTheAuthorsArticles() {
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val page = openArticle(articles.getJSONObject(0).getString("headline")) // by Lim Wei Ling
        val byline = find(page.window.decorView) { it.id == R.id.authorView && it.isShown } as ComposeView
        fun texts() = (byline.getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); semanticsOwner }
            .getAllSemanticsNodes(false).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        pump { texts().any { it.startsWith("Lim Wei Ling") } }
        // The line starts with the author's name: a tap there opens the author's page.
        val time = SystemClock.uptimeMillis()
        byline.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 4f, 4f, 0))
        byline.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 4f, 4f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(page).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, intent.component?.className)
        val root = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get().window.decorView
        val hers = articles.getJSONObject(5).getString("headline") // also by Lim Wei Ling
        pump { hers in texts(root) }
        assertTrue(texts(root).toString(), hers in texts(root))
        assertFalse(texts(root).toString(), articles.getJSONObject(4).getString("headline") in texts(root))
    }

    @Test
    fun recommendedArticlesFollowTheBodyAndATapOpensOne() {
        val headlines = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("headline") } }
        val page = openArticle(headlines[0])
        val list = page.findViewById<RecyclerView>(R.id.outbrainList)
        pump { list.isShown && (list.adapter?.itemCount ?: 0) > 1 }
        val rows = texts(list)
        assertTrue(rows.toString(), rows.size > 2 && headlines[0] !in rows && page.getString(R.string.outbrain_articles_header) in rows)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any(headlines::contains) }
        val headline = texts(row).first(headlines::contains)
        row.performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, intent.component?.className)
        val opened = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        pump { find(opened.window.decorView) { it.id == R.id.articleTitle && it.isShown && (it as TextView).text == headline } != null }
        assertEquals(headline, (find(opened.window.decorView) { it.id == R.id.articleTitle && it.isShown } as TextView).text.toString())
    }

    @Test
    fun recommendedProductsFollowTheBodyAndATapOpensTheProductsPage() {
        val news = JSONObject(File("stubs/server/news.json").readText())
        val product = news.getJSONObject("shop").getJSONArray("products").getJSONObject(0)
        val headline = news.getJSONArray("articles").getJSONObject(4).getString("headline") // the article it is recommended for
        val main = StartApp().run()
        generateSequence(find(main.window.decorView) { it is TextView && it.id == R.id.txtTitle && it.text == headline }!!) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        val page = Robolectric.buildActivity(ArticleDetailsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val widget = page.findViewById<ComposeView>(R.id.recommendedProductsComposeView)
        fun node() = (widget.getChildAt(0) as? ViewRootForTest)?.run { measureAndLayoutForTest(); semanticsOwner }?.getAllSemanticsNodes(false)
            ?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == product.getString("name") } }
        pump { widget.isShown && node() != null }
        generateSequence<SemanticsNode>(node()!!) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!, intent.dataString!!.endsWith("shop/" + product.getString("id")))
        // The tap's ripple ends within this test: a Compose frame left waiting would hold up the next test's screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun bodyLinkToAnotherArticleOfTheSiteOpensItInTheApp() {
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val page = openArticle(articles.getJSONObject(1).getString("headline")) // its body links to articles[4] on the site, then to another site
        tapBodyLink(page, 0)
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, intent.component?.className)
        val opened = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        val headline = articles.getJSONObject(4).getString("headline")
        pump { find(opened.window.decorView) { it.id == R.id.articleTitle && it.isShown && (it as TextView).text == headline } != null }
        assertEquals(headline, (find(opened.window.decorView) { it.id == R.id.articleTitle && it.isShown } as TextView).text.toString())
    }

    @Test
    fun bodyLinkToAnotherSiteOpensTheCustomTab() {
        val page = openArticle(JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(1).getString("headline"))
        val href = tapBodyLink(page, 1)
        val tab = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(href, tab.dataString)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
    fun bodyLinkToAnIssuesPageOpensThePdfAndToAMissingPageFileNotFound() {
        val page = openArticle(JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(1).getString("headline"))
        tapBodyLink(page, 2) // the paper's page A2
        val pdf = Robolectric.buildActivity(UrlPdfActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        pump { find(pdf.window.decorView) { it is PdfView && it.PDFIsOpen() && it.isShown } != null }
        assertTrue(find(pdf.window.decorView) { it is PdfView && it.PDFIsOpen() && it.isShown } != null)
        tapBodyLink(page, 3) // page Z9, which the issue does not hold
        val missing = Robolectric.buildActivity(UrlPdfActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        pump { missing.findViewById<View>(R.id.errorGroup).isShown }
        assertEquals(listOf(missing.getString(R.string.error_header), missing.getString(R.string.error_file_not_found)),
            listOf(R.id.errorHeader, R.id.errorMessage).map { missing.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aSitePageTheServerCannotServeShowsItsErrorWhoseButtonOpensTheBrowser() {
        StartApp().run()
        val link = JSONObject(File("stubs/server/news.json").readText()).getString("site") + "pages/gone.html"
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link.replace("https://", "zaobao://")))).setup().get()
        var main: Intent? = null
        pump { shadowOf(launcher).nextStartedActivity?.also { main = it } != null }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        var opened: Intent? = null
        pump { (shadowOf(mainActivity).nextStartedActivity ?: app.nextStartedActivity)?.takeIf { it.component?.className == SeamlessLoginWebViewActivity::class.java.name }?.also { opened = it } != null }
        val screen = Robolectric.buildActivity(SeamlessLoginWebViewActivity::class.java, opened).setup().get()
        // The web view hands the server's answer for the page (404) to its client.
        val web = screen.findViewById<WebView>(R.id.webView)
        val status = loadAnswer(web, link)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Header, message and the button show one below another, in words.
        val shown = listOf(R.id.errorHeader, R.id.errorMessageTextView, R.id.errorOpenInBrowserBtn).map { screen.findViewById<TextView>(it) }
        assertEquals(listOf(R.string.error, R.string.error_content_cannot_display, R.string.error_open_in_browser).map(screen::getString), shown.map { it.text.toString() })
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        assertTrue(status == 404 && shown.all { it.isShown && it.width > 0 } && shown.zipWithNext().all { (a, b) -> top(a) + a.height <= top(b) })
        touch(shown[2])
        val browser = shadowOf(screen).nextStartedActivity ?: app.nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, link), listOf(browser.action, browser.dataString))
    }

    @Test
    fun anArticleShownAsAWebPageTheServerCannotServeShowsItsErrorWhoseButtonOpensTheBrowser() {
        // The stand-in's article that lives on another page (its data's externalUrl), which the stand-in answers 404 for.
        val article = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").let { a -> (0 until a.length()).map(a::getJSONObject).first { it.has("externalUrl") } }
        val link = System.getProperty(ServerSetting.PROPERTY) + article.getString("externalUrl")
        val page = openFromItsSection(article)
        val web = page.findViewById<WebView>(R.id.webviewDetail)
        pump(60_000) { web.isShown && shadowOf(web).lastLoadedUrl == link }
        val error = page.findViewById<View>(R.id.errorMessage)
        assertTrue(web.isShown && !error.isShown)
        // The web view hands the server's answer for the page to its client: the error page takes the web view's place.
        val status = loadAnswer(web, link)
        pump()
        snapshot(page.window.decorView, "article-web-error")
        val shown = listOf(R.id.errorHeader, R.id.errorMessageTextView, R.id.errorOpenInBrowserBtn).map { page.findViewById<TextView>(it) }
        assertTrue(status == 404 && error.isShown && !web.isShown)
        assertApart(shown)
        // A finger on the error page beside its button, where a recommended article's card lies under the page: nothing opens.
        fun box(v: View) = IntArray(2).also(v::getLocationInWindow).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val under = find(page.window.decorView) { v -> v is OutbrainCardView && v.isShown && box(v).let { box(error).contains(it.centerX(), it.centerY()) && !box(shown[2]).contains(it.centerX(), it.centerY()) } }!!
        touch(under)
        assertTrue(shadowOf(page).nextStartedActivity == null && started() == null && error.isShown)
        touch(shown[2])
        val browser = shadowOf(page).nextStartedActivity ?: started()
        assertEquals(listOf(Intent.ACTION_VIEW, link), listOf(browser.action, browser.dataString))
    }

    @Test
    fun aPaidArticlesCardAndPageSayPremiumAndAFreeCardShowsNoLabel() {
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val (free, paid) = listOf(0, 3).map { articles.getJSONObject(it).getString("headline") }
        assertTrue(!articles.getJSONObject(0).has("paid") && articles.getJSONObject(3).getBoolean("paid"))
        val main = StartApp().run()
        fun title(headline: String) = find(main.window.decorView) { it is TextView && it.id == R.id.txtTitle && it.text == headline }
        fun card(headline: String) = generateSequence(title(headline)) { it.parent as? View }.first { it is PlainCardView }
        // The free card (the newest, at the top) keeps no label and no band where it would be.
        assertTrue(!card(free).findViewById<View>(R.id.premiumTxt).isShown && card(free).findViewById<View>(R.id.premiumLabel).height == 0)
        // The home feed's plain cards, the paid one scrolled whole into view.
        val feed = generateSequence(title(paid)) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        pump(30_000) { title(paid)?.let { t -> android.graphics.Rect().let { r -> t.getGlobalVisibleRect(r) && r.height() == t.height } } == true || feed.scrollBy(0, feed.height / 4).let { false } }
        val word = main.getString(R.string.premium)
        val label = card(paid).findViewById<TextView>(R.id.premiumTxt)
        snapshot(main.window.decorView, "premium-card")
        assertEquals(word, label.text.toString())
        assertReadable(label)
        assertApart(listOf(label, card(paid).findViewById(R.id.txtDate)))
        touch(title(paid)!!)
        val page = Robolectric.buildActivity(ArticleDetailsActivity::class.java, started()).setup().get()
        fun pageLabel() = find(page.window.decorView) { it.id == R.id.premiumTxt && it.isShown && it.width > 0 } as? TextView
        pump { pageLabel() != null }
        snapshot(page.window.decorView, "premium-page")
        assertEquals(word, pageLabel()!!.text.toString())
        assertReadable(pageLabel()!!)
    }

    /**
     * [label]'s words read at 4.5:1 or more (WCAG contrast) against the first opaque background under them:
     * up its parents, the first whose background, drawn, is opaque at the label's middle.
     */
    private fun assertReadable(label: TextView) {
        val at = IntArray(2).also(label::getLocationInWindow).let { it[0] + label.width / 2 to it[1] + label.height / 2 }
        val under = generateSequence(label.parent as? View) { it.parent as? View }.firstNotNullOf { v ->
            val from = IntArray(2).also(v::getLocationInWindow)
            v.background?.takeIf { v.width > 0 && v.height > 0 }?.let { d ->
                Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { d.setBounds(0, 0, v.width, v.height); d.draw(Canvas(it)) }
                    .getPixel(at.first - from[0], at.second - from[1])
            }?.takeIf { Color.alpha(it) == 255 }
        }
        val ratio = ColorUtils.calculateContrast(label.currentTextColor, under)
        assertTrue("contrast %.2f:1 of #%08X on #%08X".format(ratio, label.currentTextColor, under), ratio >= 4.5)
    }

    /**
     * The data's video with captions, opened full screen from its article's page, shows the captions button;
     * its menu lists Off and both languages, a choice selects that language's text track, Off turns text off.
     */
    @Test
    @Config(shadows = [ShadowPacedAudioTrack::class])
    fun theArticlesVideoPlayerOffersTheVideosCaptionsAndAChoiceSelectsItsTextTrack() {
        val player = openItsVideoFullScreen()
        val button = player.findViewById<View>(R.id.button_caption)
        pump(60_000) { button.isShown }
        val videoView = player.findViewById<BrightcoveExoPlayerVideoView>(R.id.viewBrightcoveVideo)
        assertCaptionChoices(player.findViewById(R.id.caption_menu_compose_view), videoView.videoDisplay.exoPlayer, "video-player-captions") {
            // The controller hides a while after a choice; a touch on the video shows it again.
            if (!button.isShown) touch(videoView)
            touch(button)
        }
    }

    /**
     * The article's full-screen player keeps rewind and fast forward clear of Pause (playing) and of Play
     * (paused); its open captions menu lies over the whole controller: a touch where the seek bar lies reaches the
     * menu's overlay (which closes it) and does not seek.
     */
    @Test
    @Config(shadows = [ShadowPacedAudioTrack::class])
    fun theFullScreenPlayersControlsLieApartAndAnOpenMenuOverTheSeekBar() {
        val player = openItsVideoFullScreen()
        val videoView = player.findViewById<BrightcoveExoPlayerVideoView>(R.id.viewBrightcoveVideo)
        val (menu, seekbar, pause, play) = listOf(R.id.caption_menu_compose_view, R.id.seekbar, R.id.button_pause, R.id.button_play).map { player.findViewById<View>(it) }
        val (rewind, forward) = listOf(R.id.button_rewind, R.id.button_fast_forward).map { player.findViewById<View>(it) }
        pump(60_000) { videoView.isPlaying && pause.isShown }
        assertApart(listOf(rewind, pause, forward))
        touch(pause)
        assertApart(listOf(rewind, play, forward))
        // The playback thread stops after the tap: the position stands still once it has, for a quarter second (on a busy
        // machine the thread's last update can come a while after the tap).
        var position = -1L
        pump { Thread.sleep(250); (videoView.currentPositionLong == position).also { position = videoView.currentPositionLong } }
        touch(player.findViewById(R.id.button_caption))
        layOut(menu)
        touch(seekbar)
        assertFalse(menu.isShown)
        assertEquals(position, videoView.currentPositionLong)
        snapshot(player.window.decorView, "video-player-paused")
    }

    /**
     * The article's full-screen player, opened playing, shows Pause; a touch on Pause pauses it and shows Play,
     * and the paused controller stays past the hide timer that began with the playing, and after a rewind; a
     * touch on Play plays with Pause, and the controller hides by itself a while later.
     */
    @Test
    @Config(shadows = [ShadowPacedAudioTrack::class])
    fun theArticlesFullScreenPlayerShowsPauseWhilePlayingAndPlayWhilePaused() {
        val player = openItsVideoFullScreen()
        val video = player.findViewById<BrightcoveExoPlayerVideoView>(R.id.viewBrightcoveVideo)
        val (pause, play) = listOf(R.id.button_pause, R.id.button_play).map { player.findViewById<View>(it) }
        pump(60_000) { video.isPlaying && pause.isShown }
        assertTrue(video.isPlaying && pause.isShown && !play.isShown)
        touch(pause)
        pump(10_000) { !video.isPlaying && play.isShown }
        assertTrue(!video.isPlaying && play.isShown && !pause.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(!video.isPlaying && play.isShown)
        touch(player.findViewById(R.id.button_rewind))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(!video.isPlaying && play.isShown)
        touch(play)
        pump(10_000) { video.isPlaying && pause.isShown }
        assertTrue(video.isPlaying && pause.isShown && !play.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(pause.isShown)
    }

    /** Starts the program, opens the article of the data's video with captions from its section, touches its video: the full-screen player. */
    private fun openItsVideoFullScreen(): BrightCovePlayerActivity {
        val data = JSONObject(File("stubs/server/news.json").readText())
        val video = data.getJSONArray("videos").let { v -> (0 until v.length()).map(v::getJSONObject).first { it.has("captions") } }
        val page = openFromItsSection(data.getJSONArray("articles").let { a -> (0 until a.length()).map(a::getJSONObject).first { it.optString("video") == video.getString("id") } })
        val container = page.findViewById<View>(R.id.videoContainer)
        pump(60_000) { container.isShown }
        touch(container)
        val intent = shadowOf(page).nextStartedActivity ?: started()
        assertEquals(BrightCovePlayerActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(BrightCovePlayerActivity::class.java, intent).setup().get()
    }

    /** Starts the program, touches [article]'s section tab and its card there: the article's page. */
    private fun openFromItsSection(article: JSONObject): ArticleDetailsActivity {
        val main = StartApp().run()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == article.getString("section").replaceFirstChar(Char::uppercase) }.select()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        pump(30_000) { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.let { page -> find(page) { it is RecyclerView } } != null }
        val feed = find((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView) { it is RecyclerView } as RecyclerView
        fun card() = find(feed) { it is TextView && it.id == R.id.txtTitle && it.text == article.getString("headline") && android.graphics.Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } }
        pump(30_000) { card() != null || feed.scrollBy(0, feed.height / 4).let { false } }
        touch(card()!!)
        return Robolectric.buildActivity(ArticleDetailsActivity::class.java, started()).setup().get()
    }

    /** Taps the [index]th link of the page's body as the web view hands a tap to its client; gives the link's address. */
    private fun tapBodyLink(page: ArticleDetailsActivity, index: Int): String {
        val body = find(page.window.decorView) { it.id == R.id.nativeBody && shadowOf(it as WebView).lastLoadDataWithBaseURL?.data.orEmpty().contains("href=") } as WebView
        val href = Regex("href=\"(.*?)\"").findAll(shadowOf(body).lastLoadDataWithBaseURL.data).elementAt(index).groupValues[1]
        shadowOf(body).webViewClient.shouldOverrideUrlLoading(body, request(href, gesture = true))
        shadowOf(Looper.getMainLooper()).idle()
        return href
    }

    /** The keyword-author dialog type has no dialog to draw: asking for it leaves the keyword page free, no empty window over it. */
    @Test
    fun aKeywordAuthorDialogRequestLeavesTheKeywordPageFree() {
        val page = openKeywordPage(JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0).getString("headline")).get()
        val dialogs = AppCustomDialogController()
        dialogs.setupAppDialog(ComposeView(page).also { page.findViewById<ViewGroup>(android.R.id.content).addView(it) })
        val before = ShadowDialog.getLatestDialog()
        dialogs.showAppDialog(CustomDialogType.KeywordAuthor(), page.supportFragmentManager)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getLatestDialog() === before)
        // The keyword limit dialog, which has one, still shows.
        dialogs.showAppDialog(CustomDialogType.KeywordLimit(onEditKeywords = {}, onClose = {}), page.supportFragmentManager)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** Opens [headline]'s page from the home feed and taps its Housing chip: the keyword's page. */
    private fun openKeywordPage(headline: String): ActivityController<CategoryActivity> {
        val page = openArticle(headline)
        fun chip() = find(page.window.decorView) { it is TextView && it.id == R.id.keyword && it.isShown && it.text == "Housing" }
        pump { chip() != null }
        generateSequence(chip()!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CategoryActivity::class.java, intent).setup()
    }

    /** Signs the test reader in: the login module exchanges the stand-in's auth code and keeps the session. */
    private fun signIn() {
        val manager = GlobalContext.get().get<LoginManager>()
        val apiKey = object : GetApiKeyUseCase {
            override suspend fun execute(): String? = "key"
        }
        val loginClient = Hermes.Builder().setGetApiKeyUseCase(apiKey).setBaseUrlForPub(manager.pubName).build(NetworkLoginInterface::class.java)
        manager.saveLoginResponse(runBlocking { GetJwtFromBackendImpl(manager.oAuthLoginRequest, loginClient).execute(GetAuthCode.Result.Success("test-reader-code")) })
    }

    /** Opens the home feed's card of [headline] from the start and waits for its page. */
    private fun openArticle(headline: String): ArticleDetailsActivity {
        val main = StartApp().run()
        val title = find(main.window.decorView) { it is TextView && it.id == R.id.txtTitle && it.text == headline }!!
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val page = Robolectric.buildActivity(ArticleDetailsActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        pump { find(page.window.decorView) { it.id == R.id.articleTitle && it.isShown && (it as TextView).text == headline } != null }
        return page
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The article's address on the program's site, as the stand-in gives it (its data's site). */
    private fun siteLink(article: JSONObject) =
        JSONObject(File("stubs/server/news.json").readText()).getString("site") + "news/" + article.getString("section") + "/" + article.getString("id")

    /** The main screen opened with a link resolves it and opens the article, which shows [headline]. */
    private fun opensArticle(intent: Intent, headline: String) {
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var opened: Intent? = null
        var end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && opened?.component?.className != ArticleDetailsActivity::class.java.name) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            opened = shadowOf(main).nextStartedActivity ?: opened
        }
        assertEquals(ArticleDetailsActivity::class.java.name, opened?.component?.className)
        val root = Robolectric.buildActivity(ArticleDetailsActivity::class.java, opened).setup().get().window.decorView
        end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && find(root) { it.id == R.id.articleTitle && it.isShown && (it as TextView).text.toString() == headline } == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertEquals(headline, (find(root) { it.id == R.id.articleTitle && it.isShown } as TextView).text.toString())
    }

    /** The notification settings and the session are read by every test class that runs after this one. */
    @After
    fun forgetNotificationSettings() {
        GlobalContext.getOrNull()?.get<SharedPreferences>()?.edit()?.remove("is_tnc_accepted")?.remove("notification_settings")?.commit()
        GlobalContext.getOrNull()?.get<LoginManager>()?.userSession?.apply { isUserLogout = true; invalidateUserSession() }
    }

    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) } }
}
