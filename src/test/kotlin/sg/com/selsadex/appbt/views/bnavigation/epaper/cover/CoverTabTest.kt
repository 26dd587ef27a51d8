/*
 * Runs the e-paper cover page against a local NewsServer that serves a JSON file. The test builds
 * the real login, analytics, DalvoVik and zip downloader objects, wires CoverViewModel to a
 * Fragment and a recording view, and polls the main looper for network results. Setup points
 * ServerSetting's system property at the server's port and restarts Koin with only a resource
 * helper and the storage provider that the test's own login session also uses. Teardown clears the
 * property and stops the server.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.nio.file.Paths
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.app.views.bnavigation.epaper.cover.observers.CoverActionObserver
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverState
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailActivity
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.DeviceIdStore
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners.CoverViewListener
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverViewModel
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.OAuthUserSession
import sg.com.selsadex.loginmodule.data.weblogin.WebLoginModuleParams
import sg.com.selsadex.loginmodule.utils.ResourceHelper
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.model.login.AppParams
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.persistentstorage.commonsharepref.model.BaseStorageProvider
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platformdata.enums.Publication
import stubs.server.NewsServer

/**
 * The e-paper tab's cover page against the server stand-in: its view model lists the issues, and tapping the
 * latest issue's cover fetches the issue's master zip and opens its pages (the detail screen) for that date.
 */
@RunWith(RobolectricTestRunner::class)
class CoverTabTest {
    /**
     * Port 0 lets the system pick a free port, which setup reads back from server.address.port.
     */
    private val server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * An API key use case that always returns null.
     */
    private val apiKey = object : GetApiKeyUseCase {
        override suspend fun execute(): String? = null
    }
    /**
     * A SharedPreferences file that belongs to this test.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("cover-test", Context.MODE_PRIVATE)
    /**
     * Serves the test's own preferences wherever a common encrypted SharedPreferences is asked
     * for.
     */
    private val storage = object : BaseStorageProvider() {
        override val commonEncryptedSharedPref: SharedPreferences get() = prefs
    }

    /** The cover page's view, as the observers drive it: the states it is put in. */
    private class RecordingCoverView : CoverView {
        /**
         * Holds the simple class name of each state the view is put in, in order. The test
         * compares these names instead of state objects.
         */
        val states = mutableListOf<String>()
        /**
         * Returns no view, since the test only reads the recorded states.
         */
        override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null
        override fun dispose() {}
        override fun changeState(state: CoverView.State) { states += state.javaClass.simpleName }
        override fun getDay(context: Context, coverData: CoverData) = ""
        override fun getDate(coverData: CoverData) = ""
        override fun showBottomSheet() {}
        override fun setCoverViewListener(listener: CoverView.Callback) {}
        override fun updateProgress(publication: String, date: String, currentByte: Long, totalByte: Long) {}
        override fun updateCoverStatus(publication: String, date: String, status: Status) {}
        override fun getBottomSheetState() = 0
        override fun showDeletePanel() {}
    }

    @Before
    fun start() {
        // Set here, before the test builds any client that talks to the server.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        // The Application may have started Koin already (BTApplication does): this graph replaces it.
        stopKoin()
        // Starts Koin with the Robolectric Application as its Android context.
        startKoin {
            androidContext(context)
            modules(module {
                single { ResourceHelper(context) }
                // Registers the same storage object under the encryptedSharedPref qualifier, so
                // the Koin graph and the test's session share its preferences.
                single<StorageProvider>(named("encryptedSharedPref")) { storage }
            })
        }
    }

    @After
    fun stop() {
        // Koin stays up: BTApplication's onTerminate (or the next test's stopKoin) ends it.
        System.clearProperty(ServerSetting.PROPERTY)
        // A delay of 0 stops the server without waiting for exchanges in progress.
        server.stop(0)
    }

    /**
     * Polls for at most 60 seconds, idling the main looper and then sleeping 10 ms each round. It
     * returns without error at the deadline, so the next assertion is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theCoverPageListsTheIssuesAndACoverTapOpensThatIssuesPages() {
        // Login parameters for the "zb" publication, which the assertions below expect to see in
        // the cover data and the started activity.
        val params = WebLoginModuleParams.Builder(context, apiKey)
            .appParams { AppParams.Builder().setPublication("zb").setAppName("zb").setRedirectUriScheme("zb").setRedirectUriHost("login").build() }
            .build()
        val loginManager = LoginManager.Builder(params)
            .setUserSession(OAuthUserSession("key", context, storageProvider = storage))
            .build()
        val analytics = CoverAnalyticManager(FirebaseAnalytics.getInstance(context), AnalyticHelper(DeviceIdStore(context, loginManager)))
        // A pass-through interceptor that sends each request on unchanged.
        val dalvoVik = DalvoVik(apiKey, Interceptor { it.proceed(it.request()) })
        // The view model is built for Publication.ZaoBao with the real downloader, analytics and
        // login manager built above.
        val viewModel = CoverViewModel(Publication.ZaoBao(), dalvoVik, ZipDownloader(Zeus.Builder(context).build()), analytics, loginManager)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, before CoverActionObserver is given it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "cover").commitNow()
        val view = RecordingCoverView()
        // Set by the cover-state observer each time a new state arrives.
        var covers: CoverState? = null
        viewModel.observeCoverState(activity) { covers = it }
        // Cover actions go to the fragment and the recording view.
        viewModel.observeCoverAction(activity, CoverActionObserver(fragment, viewModel, view))

        // The view model loads the publication's issues as soon as it exists.
        idleUntil { covers is CoverState.Loaded }
        // single() requires exactly one publication in the loaded list, and latestCover must not
        // be null.
        val latest = (covers as CoverState.Loaded).list.single().latestCover!!
        assertEquals("zb", latest.publication)

        // A tap on the cover goes to the view model through the page's listener.
        CoverViewListener(activity, viewModel).launchDetailPage(latest)
        // Waits until the activity has started another activity, which happens only after the
        // master zip answer.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from Robolectric's queue, unlike
        // peekNextStartedActivity above.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        // The intent must carry the publication and the tapped cover's date.
        assertEquals(listOf("zb", latest.date), listOf(opened.getStringExtra(DetailActivity.PUBLICATION), opened.getStringExtra(DetailActivity.DATE)))
        // The wait for the master zip shows the loading spinner, which goes when the answer is in.
        assertEquals(listOf("LoadingResource", "LoadedResource"), view.states)

        // Delete mode is relayed from the page to its view.
        CoverViewListener(activity, viewModel).coverDeleteAction(DeleteActions.DELETE_MODE_ON)
        // Only the last state is checked, because the earlier loading states stay in the list.
        assertEquals("DeleteModeState", view.states.last())
        // Disposes of DalvoVik at the end of the test.
        dalvoVik.dispose()
    }
}
