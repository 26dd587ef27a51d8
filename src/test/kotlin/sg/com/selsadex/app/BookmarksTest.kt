/*
 * Runs the app under Robolectric against a local HTTP server that serves stubs/server/news.json,
 * started once per class and announced through the ServerSetting system property. The first test
 * drives the bookmark flow end to end: it finds a feed card by its headline, bookmarks the article
 * on its page, lists it from the account tab, then deletes it through edit mode and the
 * confirmation dialog. The second test hands BaseBookmarkDaoImpl a DAO whose every call throws,
 * and checks that both delete paths reach the observer's onError. The two tutorial tests check
 * that each singleton dialog drops a destroyed activity and can show again on a new one. After
 * each test, the shared login session is invalidated.
 */
package sg.com.selsadex.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import sg.com.selsadex.app.data.db.repo.bookmarks.BaseBookmarkDaoImpl
import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.tutorial.SingletonDialog
import sg.com.selsadex.app.views.tutorial.TutorialResources
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.appbt.views.tutorial.Tutorials
import sg.com.selsadex.appbt.views.tutorial.ResourceIds as BtResourceIds
import sg.com.selsadex.appbt.views.tutorial.SingletonDialog as BtSingletonDialog
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.GetAuthCode
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.getjwt.GetJwtFromBackendImpl
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platformdata.bookmarks.BookmarkObservers
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.bookmark.BookmarkItemToFeedDataUseCase
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The bookmarks job: a signed-in reader's bookmark button on the article page saves the article, the account tab's
 * bookmark entry lists it, and the list's edit mode deletes it after a confirmation. Default (legacy) graphics: Compose
 * lays its screens out when asked ([layOut]), and nothing is drawn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BookmarksTest {
    companion object {
        /**
         * Set in startServer before any test runs, and read by the teardown and for the port.
         */
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system pick a free port, so the real port is read back from
            // server.address on the next line.
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before the server stops, so a later class never reads the
            // address of a server that is gone.
            System.clearProperty(ServerSetting.PROPERTY)
            // A delay of 0 stops the server without waiting for exchanges that are still in
            // progress.
            server.stop(0)
        }
    }

    /** The login session outlives the test's Application: the next test class starts signed out. */
    @After
    fun signOut() {
        GlobalContext.get().get<LoginManager>().userSession.apply { isUserLogout = true; invalidateUserSession() }
    }

    @Test
    fun bookmarkedArticleIsListedAndDeletedInTheBookmarks() {
        // Cards and list rows are matched by this exact text, so the feed must show the first
        // article's headline unchanged.
        val headline = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").getJSONObject(0).getString("headline")
        val main = StartApp().run()
        signIn()
        // The home feed's first article, and its bookmark button.
        val title = find(main.window.decorView) { it is TextView && it.id == R.id.txtTitle && it.text == headline }!!
        // The walk goes up from the title to the first ancestor with a click listener, which is
        // the card; first() throws if no ancestor has one.
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Robolectric does not launch started activities, so the test builds the article screen
        // itself from the intent that started() returns.
        val article = Robolectric.buildActivity(ArticleDetailsActivity::class.java, started()).setup().get()
        // The bookmark is pressed only after the article has loaded from the server and its title
        // text is shown, waiting up to 60 s.
        pump(60_000) { find(article.window.decorView) { it.id == R.id.articleTitle && it.isShown && (it as TextView).text.isNotEmpty() } != null }
        val button = article.findViewById<View>(R.id.btnBookmark)
        button.performClick()
        pump()
        // The selected state is how the button shows that the article is now saved.
        assertTrue(button.isSelected)

        // The account tab's bookmark entry lists it.
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_account
        // The pump lets navigation attach the account screen, so its row text can be found.
        pump()
        tap(main, main.getString(R.string.label_setting_bookmark_entry))
        val bookmarks = Robolectric.buildActivity(CategoryActivity::class.java, started()).setup().get()
        // The list loads asynchronously, so the test waits until a node shows the headline.
        pump(60_000) { node(bookmarks, headline) != null }
        assertNotNull(node(bookmarks, headline))

        // Edit, select it, delete, confirm: the list is empty.
        tap(bookmarks, bookmarks.getString(R.string.bookmark_edit))
        tap(bookmarks, headline)
        // With one row selected, the delete label is the bookmark_edit_delete string formatted
        // with "(1)".
        tap(bookmarks, bookmarks.getString(R.string.bookmark_edit_delete, "(1)"))
        // The confirmation opens in its own window, so the tap goes to the latest dialog's decor
        // view rather than the activity's.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, bookmarks.getString(R.string.bookmark_delete_confirmation_ok))
        // The empty-state text appears only once the deletion has gone through and the list has
        // been reloaded.
        pump(60_000) { node(bookmarks, bookmarks.getString(R.string.empty_bookmarks_content)) != null }
        assertNull(node(bookmarks, headline))
        assertNotNull(node(bookmarks, bookmarks.getString(R.string.empty_bookmarks_content)))
    }

    @Test
    fun bookmarkDeleteThatFailsIsReportedToTheList() {
        // A database that cannot delete, e.g. a locked one.
        val dao = java.lang.reflect.Proxy.newProxyInstance(
            BookmarkDao::class.java.classLoader, arrayOf(BookmarkDao::class.java)
        ) { _, _, _ -> throw android.database.sqlite.SQLiteDatabaseLockedException("locked") } as BookmarkDao
        // Only the delete paths are exercised here, so addBookMark has an empty body.
        val bookmarks = object : BaseBookmarkDaoImpl(dao, GlobalContext.get().get<BookmarkItemToFeedDataUseCase>()) {
            override fun addBookMark(cardItem: CardItem, bookmarksAddObserver: BookmarkObservers<String>) {}
        }
        // The error is written by the observer's onError and polled by pump, which ends the wait
        // as soon as it is set.
        var error: Throwable? = null
        val observer = object : BookmarkObservers<List<FeedData>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(t: List<FeedData>) {}
            override fun onError(e: Throwable) { error = e }
            override fun dispose() {}
            override fun isRunning() = false
        }

        bookmarks.deleteBookmark("a1", observer)
        // Failure is reported through the observer rather than thrown from the call, so the test
        // waits up to 10 s for it.
        pump(10_000) { error != null }
        assertNotNull(error)
        // The error is reset so that the next assertion can only pass on the list delete's own
        // failure.
        error = null
        bookmarks.deleteBookmarks(listOf("a1", "a2"), observer)
        pump(10_000) { error != null }
        assertNotNull(error)
    }

    /** A tutorial shown on a screen that then goes holds that screen no more, and the next screen shows it again. */
    @Test
    fun aTutorialLetsGoOfItsScreenWhenTheScreenGoes() {
        val ids = TutorialResources().getResourceIds(Tutorials.HOME)
        // A separate preferences file keeps the tutorials' display state apart from the app's own
        // preferences; mode 0 is MODE_PRIVATE.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tutorials-test", 0)
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        SingletonDialog.instance.show(first.get(), null, TriggerScreen.HOME, prefs, ids)
        // The first screen goes through its whole lifecycle to destroyed, and pump lets the dialog
        // react to that.
        first.pause().stop().destroy()
        pump()
        assertNull(SingletonDialog.instance.getView())
        assertNull(SingletonDialog.instance.dialog)
        // A fresh activity must get a showing dialog, so the singleton is not left stuck on the
        // old screen.
        SingletonDialog.instance.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), null, TriggerScreen.HOME, prefs, ids)
        // The dialog is dismissed so that it does not outlive the test.
        SingletonDialog.instance.dialog!!.apply { assertTrue(isShowing); dismiss() }
    }

    /** The same for the other family's tutorial holder. */
    @Test
    fun theOtherFamilysTutorialLetsGoOfItsScreenWhenTheScreenGoes() {
        // The same HOME resources are copied field by field into the other family's ResourceIds
        // type.
        val ids = TutorialResources().getResourceIds(Tutorials.HOME).run { BtResourceIds(imageId, buttonId, displayKey, layout, triggerScreen) }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tutorials-test", 0)
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        BtSingletonDialog.instance.show(first.get(), null, TriggerScreen.HOME, prefs, ids)
        first.pause().stop().destroy()
        pump()
        // This holder exposes its view as a property rather than through getView().
        assertNull(BtSingletonDialog.instance.view)
        assertNull(BtSingletonDialog.instance.dialog)
        BtSingletonDialog.instance.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), null, TriggerScreen.HOME, prefs, ids)
        BtSingletonDialog.instance.dialog!!.apply { assertTrue(isShowing); dismiss() }
    }

    /** Signs the test reader in: the login module exchanges the stand-in's auth code and keeps the session. */
    private fun signIn() {
        val manager = GlobalContext.get().get<LoginManager>()
        val apiKey = object : GetApiKeyUseCase {
            // Any non-null key does here; the login client only needs one to build its requests.
            override suspend fun execute(): String? = "key"
        }
        // The client's base URL comes from the manager's pubName, the same one the login manager
        // uses.
        val loginClient = Hermes.Builder().setGetApiKeyUseCase(apiKey).setBaseUrlForPub(manager.pubName)
            .build(NetworkLoginInterface::class.java)
        val exchange = GetJwtFromBackendImpl(manager.oAuthLoginRequest, loginClient)
        // execute is a suspend function, so it runs inside runBlocking; the auth code is
        // exchanged, and saving the response leaves the reader signed in for the rest of the test.
        manager.saveLoginResponse(runBlocking { exchange.execute(GetAuthCode.Result.Success("test-reader-code")) })
    }
}
