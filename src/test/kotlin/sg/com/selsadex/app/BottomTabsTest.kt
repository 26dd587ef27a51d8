package sg.com.selsadex.app

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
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
import org.robolectric.util.ReflectionHelpers
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.pushnotification.firebase.service.FirebaseNotificationService
import sg.com.selsadex.app.views.bnavigation.account.AccountFragment
import sg.com.selsadex.app.views.bnavigation.account.clearcache.ClearCacheActivity
import sg.com.selsadex.app.views.bnavigation.account.readingsettings.ReadingSettingsActivity
import sg.com.selsadex.app.views.bnavigation.account.regional.RegionalSettingsActivity
import sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsActivity
import sg.com.selsadex.app.views.bookmarks.BookmarksFragment
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.search.SearchActivity2
import sg.com.selsadex.app.views.bnavigation.epaper.cover.CoverParentFragment
import sg.com.selsadex.app.views.bnavigation.play.podcast.listing.PodcastListFragment
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.app.views.bnavigation.sections.SectionsFragment
import sg.com.selsadex.app.views.bnavigation.sectionfeed.MediaSectionFeedFragment
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionViewModel
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserActivity
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserFragment
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserJavascriptInterface
import sg.com.selsadex.appbt.views.bnavigation.home.ViewPagerHomeFragment
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.podcast.view.ListenOnDialog
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The bottom tabs: each opens its screen, and going back home leaves the last one (the account tab). The account
 * tab's rows open their screens. The podcast player that the main screen hosts answers its buttons, and a podcast
 * list keeps the type it was opened with.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BottomTabsTest {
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
    fun eachTabShowsItsScreen() {
        val activity = StartApp().run() as FragmentActivity
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Each tab, the fragment it shows and a view that fragment binds; home last, which leaves the account tab.
        // Not the discover tab (navigation_custom): remote config hides it (zb_navigation_custom is off by default).
        val screens = listOf<Triple<Int, Class<*>, (View) -> Boolean>>(
            Triple(R.id.navigation_sections, SectionsFragment::class.java) { it is ComposeView },
            Triple(R.id.navigation_epaper2, CoverParentFragment::class.java) { it.findViewById<View>(R.id.viewPager) != null },
            Triple(R.id.navigation_account, AccountFragment::class.java) { it is ComposeView },
            Triple(R.id.navigation_home, ViewPagerHomeFragment::class.java) { it.findViewById<View>(R.id.tabLayout) != null },
        )
        for ((tab, screen, binds) in screens) {
            tabs.selectedItemId = tab
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val shown = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals(screen, shown.javaClass)
            assertTrue(screen.simpleName, shown.view?.let(binds) == true)
        }
    }

    @Test
    fun accountBookmarkEntryOpensTheBookmarks() {
        val activity = openAccountTab()
        tap(activity, activity.getString(R.string.label_setting_bookmark_entry))
        val intent = started(activity)!!
        assertEquals(CategoryActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        pump()
        val host = screen.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(BookmarksFragment::class.java, host.childFragmentManager.primaryNavigationFragment?.javaClass)
    }

    @Test
    fun accountTextToSpeechRowOpensItsSpeedSetting() {
        val activity = openAccountTab()
        tap(activity, activity.getString(AppResources.string.text_to_speech_speed))
        val intent = started(activity)!!
        assertEquals(TextToSpeechSettingsActivity::class.java.name, intent.component?.className)
        val settings = Robolectric.buildActivity(TextToSpeechSettingsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Its one row is the speed slider.
        assertEquals(1, settings.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount)
    }

    @Test
    fun accountLoginRowOpensTheSignInPage() {
        val activity = openAccountTab()
        tap(activity, activity.getString(AppResources.string.settings_login))
        val login = started(activity)!!
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(login.component!!.className) as Class<Activity>, login).setup().get()
        pump()
        // The sign-in page opens in the browser and comes back to the app's weblogin address.
        val signIn = started(page)!!
        assertEquals(Intent.ACTION_VIEW, signIn.action)
        assertTrue(signIn.dataString, signIn.dataString!!.contains("weblogin"))
    }

    @Test
    fun traditionalChineseTurnsTheAppsOwnApiAnswersTraditional() {
        val activity = openAccountTab()
        tap(activity, activity.getString(AppResources.string.settings_reading))
        val settings = Robolectric.buildActivity(ReadingSettingsActivity::class.java, started(activity)!!).setup().get()
        tap(settings, settings.getString(R.string.chinese_traditional))

        // The search (the app's own API) for 巴士 finds the stand-in's 视频：夜间巴士新路线, which now comes Traditional.
        GlobalContext.get().get<ActivityLauncher>().launchSearchActivity(settings)
        val search = Robolectric.buildActivity(SearchActivity2::class.java, started(settings)!!).setup().get()
        pump(500)
        fun action(key: SemanticsPropertyKey<*>) = composeRoots(search.window.decorView)
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.first { key in it.config }.config
        action(SemanticsActions.SetText)[SemanticsActions.SetText].action!!(AnnotatedString("巴士"))
        pump(200)
        action(SemanticsActions.OnImeAction)[SemanticsActions.OnImeAction].action!!()
        shown(search, "視頻：夜間巴士新路線")
    }

    /** The app language that the Traditional choice sets, which the next test's program would start in. */
    @After
    fun forgetLanguage() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun readingSettingsFontSizeReachesTheInAppBrowsersPages() {
        val activity = openAccountTab()
        tap(activity, activity.getString(AppResources.string.settings_reading))
        val settings = Robolectric.buildActivity(ReadingSettingsActivity::class.java, started(activity)!!).setup().get()
        tap(settings, settings.resources.getStringArray(R.array.font_size_labels)[3])

        // A web page opened in the app's browser asks it for the reader's text size.
        GlobalContext.get().get<ActivityLauncher>().launchZBBrowser(settings, "http://127.0.0.1:${server.address.port}/")
        val browser = Robolectric.buildActivity(ZBBrowserActivity::class.java, started(settings)!!).setup().get()
        pump()
        val page = webView(browser)
        assertEquals("24", (shadowOf(page).getJavascriptInterface("_zbnative") as ZBBrowserJavascriptInterface).appFontSize())
    }

    /** A page in the app's browser shares an image: the share sheet gets it as a content URI of the app's file provider. */
    @Test
    fun aBrowserPagesImageShareOffersTheImageThroughTheFileProvider() {
        val activity = StartApp().run()
        val site = "http://127.0.0.1:${server.address.port}/"
        GlobalContext.get().get<ActivityLauncher>().launchZBBrowser(activity, site)
        val browser = Robolectric.buildActivity(ZBBrowserActivity::class.java, started(activity)!!).setup().get()
        pump()
        val page = webView(browser)
        // The page's script asks the app to share an image of the site.
        (shadowOf(page).getJavascriptInterface("_zbnative") as ZBBrowserJavascriptInterface)
            .call("""{"methodName":"share","action":"social","param":{"image":"${site}files/images/a1.png","content":"A1"}}""")
        var chooser: Intent? = null
        pump(60_000) { chooser = shadowOf(browser).nextStartedActivity; chooser != null }
        val uri = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.zb.sph.zaobaosingapore.provider", "${uri.scheme}://${uri.authority}")
        // The provider serves the downloaded picture (the stand-in's images are 64 x 36).
        assertEquals(64, browser.contentResolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream).width)
    }

    /** The share button of the app's browser's toolbar offers the page's address to share, and leaves the browser open. */
    @Test
    fun theBrowsersShareButtonSharesThePageAndKeepsItOpen() {
        val activity = StartApp().run()
        val site = "http://127.0.0.1:${server.address.port}/"
        GlobalContext.get().get<ActivityLauncher>().launchZBBrowser(activity, site)
        val browser = Robolectric.buildActivity(ZBBrowserActivity::class.java, started(activity)!!).setup().get()
        pump()
        browser.findViewById<View>(AppResources.id.btnShare).performClick()
        pump()
        assertFalse(browser.isFinishing)
        val chooser = shadowOf(browser).nextStartedActivity!!
        assertEquals(webView(browser).url, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A page that the server cannot serve shows the app's browser's error page, which answers a touch on its "Try again". */
    @Test
    fun aBrowserPageTheServerCannotServeShowsItsErrorPageWhoseTryAgainAnswersATouch() {
        val activity = StartApp().run()
        val link = JSONObject(File("stubs/server/news.json").readText()).getString("site") + "pages/gone.html"
        GlobalContext.get().get<ActivityLauncher>().launchZBBrowser(activity, link)
        val browser = Robolectric.buildActivity(ZBBrowserActivity::class.java, started(activity)!!).setup().get()
        pump()
        assertEquals(404, loadAnswer(webView(browser), link))
        pump()
        val root = browser.window.decorView
        val page = root.findViewById<View>(R.id.genericErrorPage)
        assertTrue(page.isShown)
        layOut(root)
        touch(root, browser.getString(R.string.error_page_try_again))
        assertFalse(page.isShown)
    }

    @Test
    fun videoAutoplayTurnedOffLeavesAnArticlesVideoPaused() {
        val activity = openAccountTab()
        toggle(activity, activity.getString(R.string.video_autoplay))

        assertFalse(videoPlaysOnItsOwn())
    }

    /** A video unmuted in the play section's feed sets the sound of that feed's videos. */
    @Test
    fun aVideoUnmutedInThePlayFeedSetsItsFeedsVideoSound() {
        val activity = StartApp().run() as FragmentActivity
        val feed = MediaSectionFeedFragment.newInstance(Section(code = "videos", name = "Videos"), FeedType.BH_PLAY, 0, SectionFragmentType.BH_PLAY_FRAGMENT)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        feed.getActivityViewModel<PlaySectionViewModel>().onToggleMuteAndUnmute(VideoAudioSettingOption.UNMUTE_VOLUME)
        pump()
        assertEquals(VideoAudioSettingOption.UNMUTE_VOLUME,
            ReflectionHelpers.getField<VideoAudioSettingOption>(feed.rootView.feedAdapter, "autoPlayVideoAudioSettingOption"))
    }

    @Test
    fun regionalEditionChosenShowsOnTheAccountTab() {
        val activity = openAccountTab()
        tap(activity, activity.getString(R.string.region_selection_settings_title))
        val regional = Robolectric.buildActivity(RegionalSettingsActivity::class.java, started(activity)!!).setup().get()
        tap(regional, regional.getString(R.string.cn_zaobao))
        tap(regional, regional.getString(R.string.confirm))
        assertTrue(regional.isFinishing)

        // The next start's account tab names the chosen edition in the row.
        val again = openAccountTab()
        shown(again, again.getString(R.string.region_selection_china_title))
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val activity = openAccountTab()
        val cached = File(activity.cacheDir, "page.html").apply { writeText("cached page") }
        tap(activity, activity.getString(R.string.clear_cache))
        val screen = Robolectric.buildActivity(ClearCacheActivity::class.java, started(activity)!!).setup().get()
        tap(screen, screen.getString(R.string.clear_cache_button))
        pump(60_000) { screen.isFinishing }

        assertTrue(screen.isFinishing)
        assertFalse(cached.exists())
    }

    @Test
    fun notificationsSwitchTurnedOnLetsAPushMessageNotify() {
        val activity = openAccountTab()
        toggle(activity, activity.getString(R.string.notifications))
        // The reader has accepted the terms (the first start's onboarding asks).
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("is_tnc_accepted", true).commit()
        val message = RemoteMessage.Builder("news@fcm.googleapis.com").setData(mapOf(
            "firebase" to "true", "title" to "Breaking", "message" to "News", "launchinbrowser" to "false",
            "url" to System.getProperty(ServerSetting.PROPERTY) + "feed/article/zb/1", "time" to "2026-12-17 08:00:00",
        )).build()
        Robolectric.setupService(FirebaseNotificationService::class.java).onMessageReceived(message)
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Breaking"), notifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
    }

    /** Opens an article with a video and tells whether its player starts once the video has loaded. */
    private fun videoPlaysOnItsOwn(): Boolean {
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val id = (0 until articles.length()).map { articles.getJSONObject(it) }.first { it.has("video") }.getString("id")
        val url = System.getProperty(ServerSetting.PROPERTY) + "feed/article/zb/" + id
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity::class.java)
            .putExtra(ArticleDetailsActivity.KEY_ARTICLE_INFO_BUNDLE, ArticleInfoBundle(id, listOf(ArticleInfo(id, url))))
        val page = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        fun players(view: View): List<BrightcoveExoPlayerVideoView> = (if (view is BrightcoveExoPlayerVideoView && view.isShown) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { players(view.getChildAt(it)) } else emptyList())
        pump(60_000) { players(page.window.decorView).any { it.videoDisplay.exoPlayer.currentMediaItem != null } }
        pump()
        return players(page.window.decorView).single().videoDisplay.exoPlayer.playWhenReady
    }

    /** The font size, video autoplay, notifications, language and edition are settings that the next tests would read. */
    @After
    fun forgetFontSize() {
        GlobalContext.get().get<SharedPreferences>().edit()
            .remove(AccountRepo.SettingKeys.FONT_SIZE_SELECTED_INDEX.key).remove(AccountRepo.SettingKeys.TOGGLE_VIDEO_AUTOPLAY.key)
            .remove(AccountRepo.SettingKeys.TOGGLE_NOTIFICATION.key).remove(AccountRepo.SettingKeys.LANGUAGE_CODE.key)
            .remove(AccountRepo.SettingKeys.REGION_CODE.key).remove(AccountRepo.SettingKeys.REGIONAL_EDITION.key)
            .remove("is_tnc_accepted").commit()
    }

    /** The test's compositions end, and their last frames run. */
    @After
    fun endCompositions() = sg.com.selsadex.app.endCompositions()

    @Test
    fun playerListenOnButtonOpensItsDialog() {
        // Robolectric clears the platform MediaRouter's shared state after each test, while androidx's and the cast
        // framework's routers (statics) keep the platform router an earlier test's program made: a new one sets it again.
        RuntimeEnvironment.getApplication().getSystemService(Context.MEDIA_ROUTER_SERVICE)
        val activity = StartApp().run() as FragmentActivity
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The podcast player that the main screen hosts from its start; its mini player's listen-on button.
        val player = activity.supportFragmentManager.fragments.filterIsInstance<PodcastPlayerFragment>().single()
        player.requireView().findViewById<View>(R.id.collapseContainer).findViewById<View>(R.id.btnConnectedDevice).performClick()
        pump()
        val dialog = player.childFragmentManager.fragments.filterIsInstance<ListenOnDialog>().single()
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun aPodcastListBackFromTheBackStackShowsTheTypeItWasOpenedWith() {
        val main = StartApp().run() as FragmentActivity
        val nav = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The queued list, then the downloaded list over it; back shows the queued list again.
        PodcastListFragment.startFragment(nav, PodcastType.QUEUED)
        PodcastListFragment.startFragment(nav, PodcastType.DOWNLOADED)
        pump()
        assertEquals(main.getString(R.string.podcast_downloaded), main.findViewById<TextView>(R.id.podcastListingToolbarTitle).text.toString())
        nav.popBackStack()
        pump()
        assertEquals(main.getString(R.string.podcast_queued), main.findViewById<TextView>(R.id.podcastListingToolbarTitle).text.toString())
    }

    private fun openAccountTab(): FragmentActivity {
        val activity = StartApp().run() as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_account
        pump()
        return activity
    }

    /** The web page that [activity] shows. */
    private fun webView(activity: Activity): WebView = generateSequence(listOf(activity.window.decorView)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null }
    }.flatten().filterIsInstance<WebView>().first()

    private fun started(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest && view.isShown) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

    private fun node(activity: Activity, text: String) =
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }

    /** Turns the switch of the row that shows [label]: the first toggle after its label. */
    private fun toggle(activity: Activity, label: String) {
        val labelId = shown(activity, label).id
        val nodes = composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        val toggle = nodes.drop(nodes.indexOfFirst { it.id == labelId })
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    /** Clicks the row or button that shows [text] on the account screen, once the screen shows it. */
    private fun tap(activity: Activity, text: String) {
        val clickable = generateSequence(shown(activity, text)) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    /** The node that shows [text], once the screen draws it within 30 s; else the test fails. */
    private fun shown(activity: Activity, text: String): SemanticsNode {
        pump(30_000) { draw(activity); node(activity, text) != null }
        return node(activity, text) ?: throw AssertionError("\"$text\" is not shown")
    }

    private var frame: Pair<Bitmap, Canvas>? = null

    /** The account screen's list composes its rows when it is drawn: into one bitmap, whose pixels live outside the Java heap. */
    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        val canvas = frame?.takeIf { (bitmap, _) -> bitmap.width == root.width && bitmap.height == root.height }?.second
            ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).let { bitmap ->
                frame?.first?.recycle()
                Canvas(bitmap).also { frame = bitmap to it }
            }
        root.draw(canvas)
    }

    /** Runs the main looper and its frames for [ms], or until [done]. */
    private fun pump(ms: Long = 1_000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }
}
