/*
 * Checks e-paper helpers at the level the screens use them. List and file helpers are called
 * directly, saved states go through a real Parcel, and composables run inside a ComponentActivity.
 * The main looper is idled after each input, so composition and posted work finish before any
 * assertion. SDK interfaces are faked with reflective proxies from fake, and Issue instances are
 * allocated without running a constructor. The @After hook ends each test's compositions, so one
 * test's screens do not affect the next.
 */
package sg.com.selsadex.platform.android.epaper.utils

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsService
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valtalia.enews.api.CCIIssueDataState
import com.valtalia.enews.api.CCIIssueManager
import com.valtalia.enews.model.DradaVoState
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.DradaVoCallback
import com.valtalia.enews.protocol.internal.ResumeBackgroundDownloadsCallback
import com.valtalia.enews.util.Event
import java.io.File
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.app.endCompositions
import sg.com.selsadex.platform.android.commonutil.web.DefaultAuthTabLauncher
import sg.com.selsadex.platform.android.epaper.MultiPubsPaperBoyState
import sg.com.selsadex.platform.android.epaper.PaperBoy
import sg.com.selsadex.platform.android.epaper.PaperBoyDownloadState
import sg.com.selsadex.platform.android.epaper.PaperBoyState
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.ui.EPaperPullDownRefreshBox
import sg.com.selsadex.platform.android.epaper.data.PaperBoyIssueItem
import sg.com.selsadex.platform.android.epaper.data.api.PaperBoyIssue

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** The test's compositions end, and their last frames run, so the next tests' Compose screens update. */
    @After
    fun endTheCompositions() = endCompositions()

    /**
     * Builds an issue whose cover URL comes from its id and whose published date is parsed from
     * yyyy-MM-dd text with an English locale.
     */
    private fun issue(id: Int, date: String) = PaperBoyIssue(
        coverImageUri = "https://covers/$id.png",
        id = id,
        publishedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)!!
    )

    @Test
    fun downloadedIssuesKeepTheirOrderAndOnlyTheDatesTheServerStillLists() {
        // Local issues 1, 2 and 3 carry the third, first and second dates. The server lists the
        // first and third dates, a null date and a duplicate. Only 1 and 2 remain, in local order.
        // So matching keeps the local order, ignores the null and adds no copy for a duplicate
        // date. An empty server list leaves nothing.
        val local = listOf(issue(1, "2024-05-03"), issue(2, "2024-05-01"), issue(3, "2024-05-02"))
        val remote = listOf(
            PaperBoyIssueItem(date = "2024-05-01"),
            PaperBoyIssueItem(date = null),
            PaperBoyIssueItem(date = "2024-05-03"),
            PaperBoyIssueItem(date = "2024-05-03"),
        )

        assertEquals(listOf(1, 2), local.matchDatesWithList(remote).map { it.id })
        assertEquals(emptyList<PaperBoyIssue>(), local.matchDatesWithList(emptyList()))
    }

    @Test
    fun coversOfIssuesNoLongerKeptAreDeleted() {
        val coversDir = folder.newFolder("straitstimes")
        listOf("2024-05-01_1.png", "2024-05-02_2.png", "2024-05-03_3.png").forEach { File(coversDir, it).writeText("png") }

        // Cover files are named by date and issue id. With the second and third dates kept, only
        // the first file is removed and the count returned is 1. A null directory returns 0.
        assertEquals(1, deleteCacheBitmapByDates(coversDir, setOf("2024-05-02", "2024-05-03")))
        assertEquals(listOf("2024-05-02_2.png", "2024-05-03_3.png"), coversDir.list()!!.sorted())
        assertEquals(0, deleteCacheBitmapByDates(null, emptySet()))
    }

    @Test
    fun theSavedPaperBoyStatesComeBackAfterTheirBundleIsWrittenOutAndReadIn() {
        // Every saved field of both state types is filled, so the round trip shows that none of
        // them is lost.
        val multi = MultiPubsPaperBoyState().apply {
            coverIssueMap[Publication.STRAITS_TIMES] = 7
            downloadingMap[Publication.STRAITS_TIMES] = mutableMapOf(7 to "issue-7")
            lastReadPageId = "p-1"
        }
        val single = PaperBoyState().apply { coverIssueId = 7; downloadingMap[7] = "issue-7" }
        // As when the process dies: the saved lists go through a parcel and are read back.
        fun <T : Any> roundTrip(saver: androidx.compose.runtime.saveable.Saver<T, *>, state: T): T {
            // The saver's saved type is not known here, so the saver is cast to take Any, which is
            // what writeValue accepts and readValue returns.
            @Suppress("UNCHECKED_CAST")
            val anySaver = saver as androidx.compose.runtime.saveable.Saver<T, Any>
            val parcel = Parcel.obtain()
            // A SaverScope that answers true treats every value as savable, so save drops nothing
            // before the value reaches the parcel.
            parcel.writeValue(with(anySaver) { SaverScope { true }.save(state) })
            parcel.setDataPosition(0)
            // The parcel must be rewound to position 0 before reading. Reading with the test's
            // class loader lets the saved classes resolve, and the parcel is recycled once restore
            // has returned.
            return anySaver.restore(parcel.readValue(javaClass.classLoader)!!)!!.also { parcel.recycle() }
        }

        val restored = roundTrip(MultiPubsPaperBoyState.saver, multi)
        assertEquals(listOf(mapOf(Publication.STRAITS_TIMES to 7), mapOf(Publication.STRAITS_TIMES to mapOf(7 to "issue-7")), "p-1"),
            listOf(restored.coverIssueMap.toMap(), restored.downloadingMap.toMap(), restored.lastReadPageId))
        val restoredSingle = roundTrip(PaperBoyState.saver, single)
        assertEquals(listOf(7, mapOf(7 to "issue-7")), listOf(restoredSingle.coverIssueId, restoredSingle.downloadingMap.toMap()))
    }

    @Test
    fun aSavedPaperBoyStateWithACompletedDownloadIsWrittenOutAndReadIn() {
        // Unsafe.allocateInstance creates an Issue without calling any constructor, so the test
        // needs no SDK data to build one.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val issue = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, Issue::class.java) as Issue
        // Only a Completed entry holding an Issue is stored, so the test checks that this variant
        // survives the parcel. If the check fails, the assertion message prints the restored
        // value.
        val state = PaperBoyState().apply { coverIssueId = 7; downloadStateMap[7] = PaperBoyDownloadState.Completed(issue) }
        @Suppress("UNCHECKED_CAST")
        val saver = PaperBoyState.saver as androidx.compose.runtime.saveable.Saver<PaperBoyState, Any>
        val parcel = Parcel.obtain()
        parcel.writeValue(with(saver) { SaverScope { true }.save(state) })
        parcel.setDataPosition(0)

        val restored = saver.restore(parcel.readValue(javaClass.classLoader)!!)!!.also { parcel.recycle() }
        assertTrue(restored.downloadStateMap[7].toString(), restored.downloadStateMap[7] is PaperBoyDownloadState.Completed)
    }

    /**
     * Builds a dynamic proxy for an interface. equals, hashCode and toString get identity-based
     * answers, so the proxy behaves in maps and messages. Every other call goes to answer with the
     * method name and its arguments, or an empty array when there are none. Whatever answer
     * returns becomes the call's result.
     */
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.simpleName
                else -> answer(method.name, args ?: emptyArray())
            }
        })

    @Test
    fun aBackgroundDownloadResumedAfterTheReaderClosesThatFailsEndsFailed() {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val issue = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, Issue::class.java) as Issue
        // The private issueId is set by reflection, so the resumed issue carries the id "issue-7"
        // that downloadingMap ties to issue 7.
        Issue::class.java.getDeclaredField("issueId").apply { isAccessible = true }.set(issue, "issue-7")
        val downloading = fake(CCIIssueDataState::class.java) { name, _ -> if (name == "getDownloadState") DradaVoState.DOWNLOADING else null }
        // The SDK resumes the issue, which gets halfway and then fails.
        val issueManager = fake(CCIIssueManager::class.java) { name, args ->
            when (name) {
                "resumeBackgroundDownloads" -> (args[1] as ResumeBackgroundDownloadsCallback).onDradaVoEvent(issue, downloading, null)
                "resumeDownloading" -> (args[1] as DradaVoCallback).run {
                    dradaVoProgress("issue-7", 50L, 100L)
                    downloadFailed("issue-7", null)
                }
            }
            null
        }
        // Issue 7 is linked to the SDK id issue-7 here. That link is what lets the failure
        // reported for issue-7 appear in downloadStateMap under 7.
        val state = PaperBoyState().apply { downloadingMap[7] = "issue-7" }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PaperBoy(authToken = { "token" }, paperBoyState = state, issueManager = issueManager) {} }
        // Idling composes PaperBoy and runs its effects before the broadcast is sent.
        shadowOf(Looper.getMainLooper()).idle()

        // sendBroadcastSync delivers to the registered receivers before it returns. The idle that
        // follows lets any work they post finish before the state is checked.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("sg.com.selsadex.epaper.ACTION_CUSTOM_READER_DESTROYED"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(state.downloadStateMap[7].toString(), state.downloadStateMap[7] is PaperBoyDownloadState.Failed)
    }

    @Test
    fun aPullDownRefreshesWithTheCallbackOfTheLatestComposition() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // round is Compose state read inside setContent. Changing it recomposes the content and
        // gives the box a new onRefresh lambda that captures the new value.
        var round by mutableIntStateOf(1)
        val refreshed = mutableListOf<Int>()
        activity.setContent {
            val current = round
            EPaperPullDownRefreshBox(onRefresh = { refreshed += current }) {}
        }
        // The user pulls down well past the threshold and lets go (the spinner shown meanwhile never idles).
        val view = activity.window.decorView
        fun pull() {
            val start = SystemClock.uptimeMillis()
            fun touch(action: Int, step: Int) {
                // Each step comes 16 ms later and 30 pixels lower. The drag runs from y=60 at the
                // down event to y=360 at step 10, a 300 pixel pull at x=100.
                val event = MotionEvent.obtain(start, start + step * 16L, action, 100f, 60f + step * 30f, 0)
                view.dispatchTouchEvent(event)
                event.recycle()
            }
            touch(MotionEvent.ACTION_DOWN, 0)
            for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
            touch(MotionEvent.ACTION_UP, 10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        pull()
        // The screen then gives a new callback, and the user pulls again.
        round = 2
        // sendApplyNotifications makes the state change, made outside composition, visible to the
        // recomposer. The idle then runs the recomposition before the second pull.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        pull()

        // The result [1, 2] shows that the second pull used the lambda from round 2, not one kept
        // from the first composition.
        assertEquals(listOf(1, 2), refreshed)
    }

    @Test
    fun theNetworkCallbackStaysRegisteredWhileAnotherScreenStillUsesIt() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // register is called twice, as two view models would call it. The system callback must
        // stay while one user remains, and it goes only when unregister has been called as often
        // as register.
        NetworkCallbackManager.register(app)
        NetworkCallbackManager.register(app)

        // One of the two view models is cleared; the other still follows the network.
        NetworkCallbackManager.unregister(app)
        assertEquals(1, connectivity.networkCallbacks.size)
        NetworkCallbackManager.unregister(app)
        assertEquals(0, connectivity.networkCallbacks.size)
    }

    @Test
    fun anEventGivenTheListOfContextsThatHandledItIsNotDeliveredToThemAgain() {
        val handledIn = mutableListOf("cover")
        // The context list is shared with the event. cover is already in it, so that context gets
        // null, while reader gets the content and is added to the same list the test holds.
        val event = Event("issue-7").apply { setContextListWhereEventAlreadyHandled(handledIn) }

        assertEquals(listOf(null, "issue-7"), listOf(event.getContentIfNotHandled("cover"), event.getContentIfNotHandled("reader")))
        assertEquals(listOf("cover", "reader"), handledIn)
    }

    /** An activity that counts the services bound through it. */
    class BindingActivity : ComponentActivity() {
        /**
         * Counts the bindService calls made through this activity. The call to super still binds,
         * so the service connection proceeds as normal.
         */
        var bindings = 0
        override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
            bindings++
            return super.bindService(service, conn, flags)
        }
    }

    @Test
    fun anAuthTabOpenedFromAnActivityLeavesNoBindingOnTheActivity() {
        val app = RuntimeEnvironment.getApplication()
        val browser = "com.example.browser"
        // A browser that handles web links and offers Custom Tabs.
        shadowOf(app.packageManager).apply {
            // A VIEW resolver for http and a Custom Tabs service in the same package make that
            // package the browser the launcher can use.
            addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = browser; name = "$browser.Main" } })
            addResolveInfoForIntent(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(browser),
                ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = browser; name = "$browser.Tabs" } })
        }
        // Robolectric answers a bind to that service component with this Binder, so the connection
        // can complete.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(browser, "$browser.Tabs"), Binder())
        val controller = Robolectric.buildActivity(BindingActivity::class.java).setup()
        val activity = controller.get()
        val launcher = activity.activityResultRegistry.register("auth", ActivityResultContracts.StartActivityForResult()) {}

        // The launcher receives the activity. The test expects the login URL to open while no
        // service binding goes through the activity, so bindings stays 0.
        DefaultAuthTabLauncher().launchAuthTab(activity, "https://example.com/login", launcher, true) {}
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity?.dataString
        controller.destroy()

        // The tab opened, and the binding that stays for later tabs is not held by the activity.
        assertEquals(listOf("https://example.com/login", 0), listOf(opened, activity.bindings))
    }
}
