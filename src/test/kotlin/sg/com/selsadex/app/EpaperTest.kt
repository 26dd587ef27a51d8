/*
 * Drives the e-paper tab end to end under Robolectric and checks what shows against the catalogue
 * in stubs/server/news.json and the bytes the local HttpServer serves for it. The companion starts
 * one server for the whole class on a free port and puts its base URL in ServerSetting.PROPERTY
 * before any test runs. Each UI test starts the app, selects the tab through the bottom
 * navigation, and then moves step by step: it polls for views with waitFor, walks view trees with
 * views, and builds any activity the app starts itself. Pixel checks depend on native graphics
 * mode and the ShadowPdfRenderer shadows named in @Config. The @After hook removes the two
 * preference flags that the push test writes.
 */
package sg.com.selsadex.app

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.SharedPreferences
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import java.time.Duration
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import sg.com.selsadex.app.pushnotification.firebase.service.FirebaseNotificationService
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.appbt.views.bnavigation.epaper.views.MainEpaperControlButton
import sg.com.selsadex.app.views.urlPdf.UrlPdfActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.app.views.bnavigation.epaper.cover.rxobservers.MasterZipResponseObserver
import sg.com.selsadex.app.views.bnavigation.epaper.cover.views.CoverAction
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.network.model.MasterZipResponse
import sg.com.selsadex.loginmodule.LoginManager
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

/** From the e-paper tab, the newest issue opens and its first page downloads from the server and shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class EpaperTest {
    /**
     * Holds the server shared by every test in the class. The lateinit property is assigned only
     * in startServer, and reading it earlier throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 is passed, so the port the server actually got is read back from
            // server.address wherever a URL is built. The same JSON file is read again by the
            // tests, so their expectations match what the server holds.
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            // The base URL keeps its trailing slash, and the tests' own URLs such as
            // "files/epaper/..." are appended to the same host and port. It is set here, before
            // the first test starts the app.
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared first, so it does not outlive the server it names.
            System.clearProperty(ServerSetting.PROPERTY)
            // A delay of 0 makes the JDK server stop at once, without waiting for open exchanges
            // to finish.
            server.stop(0)
        }
    }

    @Test
    fun anIssuesPageDownloadsAndShows() {
        val activity = StartApp().run()
        // Setting selectedItemId runs the navigation view's item-selected handling, just as a tap
        // on the e-paper tab would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_epaper2
        // isShown is true only when the view and all of its ancestors are visible and attached, so
        // copies of imgCover that are hidden or off the tree are skipped.
        val cover = waitFor { views(activity.window.decorView).firstOrNull { it.id == R.id.imgCover && it.isShown } }
        cover.performClick()
        // Robolectric records startActivity calls but does not launch them. nextStartedActivity
        // stays null until the click's intent is recorded, so this step is polled, and the next
        // line builds the activity from that intent.
        val intent = waitFor { shadowOf(activity).nextStartedActivity }
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()

        // Index 0 of "epaper" is taken as the issue the tab's main cover shows, so this test
        // depends on the order of entries in the JSON.
        val issue = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("epaper").getJSONObject(0)
        val date = issue.getString("date")
        assertEquals(date, intent.getStringExtra(DetailActivity.DATE))
        // The !! ends the test with a NullPointerException if the click's intent carries no
        // publication extra.
        val publication = intent.getStringExtra(DetailActivity.PUBLICATION)!!
        val page = issue.getJSONArray("sections").getJSONObject(0).getJSONArray("pages").getString(0)
        // The expected file is <getPdfDirectory(publication, date)>/<first page of the first
        // section>.pdf.
        val file = File(EpaperUtil.getPdfDirectory(publication, date), "$page.pdf")
        // The poll waits for the PdfView whose pdfFilePath names this exact file. File equality
        // compares the path strings, so the app must build the path in the same form.
        val pdfView = waitFor {
            views(detail.window.decorView).filterIsInstance<PdfView>().firstOrNull { File(it.pdfFilePath) == file }
        }
        // The page's file on disk is the server's page, and its view has it open and draws it.
        val served = URL("http://127.0.0.1:${server.address.port}/files/epaper/$publication/$date/$page.pdf").readBytes()
        assertArrayEquals(served, file.readBytes())
        assertTrue(pdfView.PDFIsOpen())
        // The bar names the issue by its date and the page sheet counts its pages.
        val sections = issue.getJSONArray("sections")
        // Pages are summed over all sections, so sections holding 3 and 2 pages give 5, the number
        // formatted into epaper_number_of_pages.
        val count = (0 until sections.length()).sumOf { sections.getJSONObject(it).getJSONArray("pages").length() }
        assertEquals(ZBDateUtil.parseCoverChineseDate(date), detail.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals(detail.getString(R.string.epaper_number_of_pages, count), detail.findViewById<TextView>(R.id.txtPages).text.toString())
        snapshot(detail.window.decorView, "epaper-detail")
        // createBitmap throws IllegalArgumentException for a zero width or height, so this line
        // also requires the PdfView to have been laid out.
        val bitmap = Bitmap.createBitmap(pdfView.width, pdfView.height, Bitmap.Config.ARGB_8888)
        pdfView.draw(Canvas(bitmap))
        // Because the stride equals the bitmap width, getPixels fills the array row after row with
        // no gaps.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The page's frame and title are drawn in blue and black on white.
        assertTrue(pixels.count { Color.alpha(it) > 0 && Color.red(it) < 128 && Color.blue(it) > Color.red(it) + 40 } > 1000)
        // Dark pixels have all three channels below 64. The lower bound shows text was drawn, and
        // the upper bound of 100,000 rules out a page that is mostly black.
        assertTrue(pixels.count { Color.alpha(it) > 0 && Color.red(it) < 64 && Color.green(it) < 64 && Color.blue(it) < 64 } in 100..100_000)
    }

    @Test
    fun anIssuesReaderTurnsWithTheDeviceWhileTheMainScreenStaysUpright() {
        val activity = StartApp().run()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_epaper2
        // This is the same cover tap as in the first test, but the found view is clicked directly
        // without keeping it.
        waitFor { views(activity.window.decorView).firstOrNull { it.id == R.id.imgCover && it.isShown } }.performClick()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, waitFor { shadowOf(activity).nextStartedActivity }).setup().get()
        // The reader, once resumed, allows any orientation the user allows; the phone's other screens keep portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, detail.requestedOrientation)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    @Test
    fun theTabsFirstVisitShowsTheTutorialWithItsPictureAndGotIt() {
        val activity = StartApp().run()
        openEpaperTab(activity)
        // The cover's tutorials lie over the tab, the last one shown on top: a picture above its "Got it" button.
        val tutorial = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.gotIt) != null } }
        val gotIt = tutorial.findViewById<TextView>(R.id.gotIt)
        val picture = tutorial.findViewById<ImageView>(R.id.tutorialImg)
        assertEquals(activity.getString(R.string.tutorial_got_it), gotIt.text.toString())
        // The picture must be taller than the button, which rules out an empty or collapsed image.
        assertTrue(gotIt.isShown && picture.isShown && picture.drawable != null && picture.height > gotIt.height)
        // The local helper returns the y coordinate of the view's top edge in window coordinates,
        // at index 1 of getLocationInWindow.
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        // The picture's bottom must not pass the button's top. For example, a picture at 100 with
        // height 300 ends at 400, which passes against a button at 420.
        assertTrue(top(picture) + picture.height <= top(gotIt))
        snapshot(tutorial.window!!.decorView, "epaper-tutorial")
        gotIt.performClick()
        // This is checked with no idling, so the Got it click must dismiss the dialog at once.
        assertTrue(!tutorial.isShowing)
    }

    @Test
    fun theMoreButtonOpensTheDrawerWithTheOlderIssues() {
        val activity = StartApp().run()
        val root = openEpaperTab(activity)
        waitFor { views(root).firstOrNull { it.id == R.id.btnMore && it.isShown } }.performClick()

        // Index 1 of "epaper" is the older issue that the drawer is expected to list.
        val older = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("epaper").getJSONObject(1).getString("date")
        // The drawer is accepted only when it is both shown and its BottomSheetBehavior reports
        // STATE_EXPANDED, so the wait also covers the expand animation.
        val drawer = waitFor { views(root).firstOrNull { it.id == R.id.drawerEpaperCover && it.isShown && BottomSheetBehavior.from(it).state == BottomSheetBehavior.STATE_EXPANDED } }
        // The row's date text must equal the label that ZBDateUtil.parseCoverChineseDate makes
        // from the older issue's date.
        waitFor { views(drawer).firstOrNull { it is TextView && it.id == R.id.txtDate && it.isShown && it.text == ZBDateUtil.parseCoverChineseDate(older) } }
        snapshot(root, "epaper-drawer")
        // The header's close button puts the drawer away again.
        views(drawer).first { it.id == R.id.btnClose && it.isShown }.performClick()
        // takeIf returns null until the sheet reports STATE_COLLAPSED, which keeps waitFor
        // polling.
        waitFor { drawer.takeIf { BottomSheetBehavior.from(it).state == BottomSheetBehavior.STATE_COLLAPSED } }
    }

    @Test
    fun anOlderIssueDownloadsFromTheDrawerAndDeleteModeDeletesItAndItDownloadsAgain() {
        val activity = StartApp().run()
        val root = openEpaperTab(activity)
        waitFor { views(root).firstOrNull { it.id == R.id.btnMore && it.isShown } }.performClick()
        val issue = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("epaper").getJSONObject(1)
        val label = ZBDateUtil.parseCoverChineseDate(issue.getString("date"))
        // The drawer's row of the issue (found again each time: the list binds its rows anew).
        fun control(text: Int) = waitFor {
            views(root).firstOrNull { row -> row.findViewById<TextView>(R.id.txtDate)?.let { it.isShown && it.text == label && it.parent == row } == true }
                ?.findViewById<View>(R.id.btnItemCoverEpaperControl)?.takeIf { views(it).any { v -> v is TextView && v.text == activity.getString(text) } }
        }
        control(R.string.epaper_download).performClick()
        // Only the first section's pages are listed here, as "<page>.pdf" names.
        val pages = issue.getJSONArray("sections").getJSONObject(0).getJSONArray("pages").let { p -> (0 until p.length()).map { "${p.getString(it)}.pdf" } }
        val folder = EpaperUtil.getPdfDirectory("zb", issue.getString("date"))
        // The wait ends once every listed page is a regular file in the issue's folder.
        waitFor { folder.takeIf { f -> pages.all { File(f, it).isFile } } }

        // With the sheet open the bar offers Delete, which turns the downloaded row's control into its delete button.
        waitFor { views(root).firstOrNull { it.id == R.id.btnDelete && it.isShown } }.performClick()
        // Once delete mode is on, the same control shows the delete string, and clicking it
        // removes the issue.
        control(R.string.epaper_delete).performClick()
        // The wait ends when none of the pages exists any more, whether as a file or as a
        // directory.
        waitFor { folder.takeIf { f -> pages.none { File(f, it).exists() } } }

        // Deleted, the issue's control offers the download again, after Done too, and the download completes anew.
        control(R.string.epaper_download)
        views(root).first { it.id == R.id.btnDone && it.isShown }.performClick()
        // After Done, the control must still offer the download, and clicking it starts a second
        // download of the same pages.
        control(R.string.epaper_download).performClick()
        waitFor { folder.takeIf { f -> pages.all { File(f, it).isFile } } }
        // The complete string appearing on the control is the last check of this test.
        control(R.string.epaper_complete)
    }

    @Test
    fun anIssueTheServerNoLongerHoldsFailsWithAReadableErrorDialog() {
        val activity = StartApp().run()
        val root = openEpaperTab(activity)
        waitFor { views(root).firstOrNull { it.id == R.id.btnMore && it.isShown } }.performClick()
        // The stand-in still lists the withdrawn issue's cover, but no longer holds the issue.
        val label = ZBDateUtil.parseCoverChineseDate(JSONObject(File("stubs/server/news.json").readText()).getJSONArray("epaper").getJSONObject(2).getString("date"))
        // This row search works like control() in the previous test, but without waiting for a
        // particular label on the control.
        waitFor { views(root).firstOrNull { row -> row.findViewById<TextView>(R.id.txtDate)?.let { it.isShown && it.text == label && it.parent == row } == true } }
            .findViewById<View>(R.id.btnItemCoverEpaperControl).performClick()
        val error = activity.getString(R.string.error)
        // The error dialog is recognised by the title view holding R.string.error, and the wait
        // ignores any other dialogs.
        val dialog = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.baseDialogTitle)?.text?.toString() == error } }
        // Title, message and OK show one below another on the dialog's background; no empty second button.
        val shown = listOf(R.id.baseDialogTitle, R.id.baseDialogDescription, R.id.baseDialogButtonPrimary).map { dialog.findViewById<TextView>(it) }
        assertEquals(listOf(error, activity.getString(R.string.epaper_error_download), activity.getString(R.string.ok)), shown.map { it.text.toString() })
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        // zipWithNext pairs title with description and description with button. Each view's bottom
        // must sit at or above the next view's top, and each must have a non-zero width.
        assertTrue(shown.all { it.isShown && it.width > 0 } && shown.zipWithNext().all { (a, b) -> top(a) + a.height <= top(b) })
        // The secondary button must be hidden, and the title's parent must have a background
        // drawable.
        assertTrue(!dialog.findViewById<View>(R.id.baseDialogButtonSecondary).isShown && (shown[0].parent as View).background != null)
        snapshot(dialog.window!!.decorView, "epaper-error-dialog")
    }

    @Test
    fun theNewestIssueDownloadsFromItsCoverWithoutAnError() {
        val activity = StartApp().run()
        val root = openEpaperTab(activity)
        val button = waitFor { views(root).firstOrNull { it is MainEpaperControlButton && it.isShown } }
        // Dialogs already showing are noted here, so the final check counts only dialogs that
        // appear after the click.
        val before = ShadowDialog.getShownDialogs().filter { it.isShowing }
        button.performClick()
        val done = activity.getString(R.string.epaper_cover_complete)
        waitFor { views(button).firstOrNull { it is TextView && it.text == done } }

        // Every page of the issue is stored, and no error dialog came up on the way.
        val issue = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("epaper").getJSONObject(0)
        val sections = issue.getJSONArray("sections")
        // Unlike the drawer test, pages are gathered from every section.
        val pages = (0 until sections.length()).flatMap { i -> sections.getJSONObject(i).getJSONArray("pages").let { p -> (0 until p.length()).map(p::getString) } }
        val folder = EpaperUtil.getPdfDirectory("zb", issue.getString("date"))
        // The set of pages found on disk equals the full set only when every page file exists, and
        // on failure the missing names show in the diff.
        assertEquals(pages.map { "$it.pdf" }.toSet(), pages.map { "$it.pdf" }.filter { File(folder, it).isFile }.toSet())
        // Twenty rounds of idling and 50 ms sleeps give about a second for background work to post
        // back to the main thread, so a late error dialog would show up.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // The control stands clear of the closed drawer of older issues.
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        // The button's bottom must not pass the top of the collapsed drawer.
        assertTrue(button.isShown && top(button) + button.height <= top(root.findViewById(R.id.drawerEpaperCover)))
        snapshot(root, "epaper-downloaded")

        // Opened again, the tab shows the cover's picture and the issue downloaded, still with no error dialog.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        openEpaperTab(activity)
        waitFor { views(root).firstOrNull { it.id == R.id.imgCover && it.isShown && (it as ImageView).drawable != null } }
        // After the second visit, the control must show the complete string without another click.
        waitFor { views(root).firstOrNull { it is MainEpaperControlButton && it.isShown && views(it).any { v -> v is TextView && v.text == done } } }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // (The cover's two tutorials show again until the reader has read them.)
        assertEquals(emptyList<Dialog>(), ShadowDialog.getShownDialogs().filter { it.isShowing && it !in before && it.findViewById<View>(R.id.gotIt) == null })
    }

    @Test
    fun anIssueWhoseMasterZipListIsEmptyIsPassedOnWithoutAZip() {
        // The server answers the issue's master-zip request with success and an empty list.
        val actions = MutableLiveData<CoverAction>()
        // This test calls the observer directly with a hand-made issue and does not start the
        // app's UI.
        val issue = CoverData(publication = "zb", date = "20240101")
        // GlobalContext.get() throws IllegalStateException when no Koin context has been started.
        MasterZipResponseObserver(actions, SingleLiveEvent(), GlobalContext.get().get<LoginManager>(), issue, 1)
            .onSuccess(MasterZipResponse(data = emptyList()))
        // The cast throws if the LiveData holds a different action or no value at all.
        val action = actions.value as CoverAction.MasterZipResponseSuccessful
        assertEquals(issue, action.data)
        // With an empty list, the action carries the issue but has no zip entry.
        assertNull(action.masterZipData)
    }

    @Test
    fun aPdfLinkInAPushOpensThePdf() {
        StartApp().run()
        // commit() writes both flags synchronously, before the message is handled, and the @After
        // hook removes them.
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("is_tnc_accepted", true).putBoolean("notification_settings", true).commit()
        val news = JSONObject(File("stubs/server/news.json").readText())
        // A page of the issue on the program's site, which server.url points at the stand-in.
        val issue = news.getJSONArray("epaper").getJSONObject(0)
        val first = issue.getJSONArray("sections").getJSONObject(0).getJSONArray("pages").getString(0)
        // The link is built from the catalogue's "site" value followed by this issue's first page.
        val link = news.getString("site") + "files/epaper/zb/${issue.getString("date")}/$first.pdf"
        val message = RemoteMessage.Builder("news@fcm.googleapis.com").setData(mapOf(
            "firebase" to "true", "title" to "Today's paper", "message" to "A1", "launchinbrowser" to "false",
            "url" to link, "time" to "2026-12-17 08:00:00",
        )).build()
        // setupService creates the service and runs onCreate. Then onMessageReceived is called
        // directly, as the messaging library would call it.
        Robolectric.setupService(FirebaseNotificationService::class.java).onMessageReceived(message)
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        // single() fails unless exactly one notification is posted. Sending its PendingIntent is
        // recorded as an activity start on the application.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // MainActivity may start other activities first, so only an intent for UrlPdfActivity ends
        // the wait.
        val opened = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == UrlPdfActivity::class.java.name } }
        val pdfActivity = Robolectric.buildActivity(UrlPdfActivity::class.java, opened).setup().get()
        val pdfView = waitFor { views(pdfActivity.window.decorView).filterIsInstance<PdfView>().firstOrNull { it.PDFIsOpen() } }
        // The page it shows is the link's PDF, stored as the server sent it.
        assertArrayEquals(URL(ServerSetting.pointAt(link)).readBytes(), File(pdfView.pdfFilePath).readBytes())
        assertTrue(pdfView.isShown)
        snapshot(pdfActivity.window.decorView, "epaper-url-pdf")

        // A link to a page that the issue does not hold (the server answers 404) opens on the file-not-found page, in words.
        val missing = RemoteMessage.Builder("news@fcm.googleapis.com").setData(message.data + ("url" to link.replace("$first.pdf", "Z9.pdf"))).build()
        Robolectric.setupService(FirebaseNotificationService::class.java).onMessageReceived(missing)
        shadowOf(Looper.getMainLooper()).idle()
        // The first notification is still posted, so last() picks the new one.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent.send()
        val main2 = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val opened2 = waitFor { shadowOf(main2).nextStartedActivity?.takeIf { it.component?.className == UrlPdfActivity::class.java.name } }
        val errorActivity = Robolectric.buildActivity(UrlPdfActivity::class.java, opened2).setup().get()
        waitFor { errorActivity.findViewById<View>(R.id.errorGroup).takeIf { it.isShown } }
        assertEquals(errorActivity.getString(R.string.error_header), errorActivity.findViewById<TextView>(R.id.errorHeader).text.toString())
        assertEquals(errorActivity.getString(R.string.error_file_not_found), errorActivity.findViewById<TextView>(R.id.errorMessage).text.toString())
        // The error page must replace the PDF view, not sit beside it.
        assertTrue(!errorActivity.findViewById<View>(R.id.pdfView).isShown)
        snapshot(errorActivity.window.decorView, "epaper-url-pdf-not-found")
    }

    @Test
    fun aTapOnAHighlightedAreaOfAPageSharesItsPictureAndAfterItsDialogTheCloseButtonEndsShareMode() {
        val activity = StartApp().run()
        openEpaperTab(activity).let { root -> views(root).first { it.id == R.id.imgCover && it.isShown }.performClick() }
        val detail = Robolectric.buildActivity(DetailActivity::class.java, waitFor { shadowOf(activity).nextStartedActivity }).setup().get()
        val issue = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("epaper").getJSONObject(0)
        // The first entry of the issue's "areas" supplies the page and the rectangle used below.
        val area = issue.getJSONArray("areas").getJSONObject(0)
        val pdfView = waitFor { views(detail.window.decorView).filterIsInstance<PdfView>().firstOrNull { it.PDFIsOpen() && File(it.pdfFilePath).name == area.getString("page") + ".pdf" } }
        // The wait requires the issue's classified.xml to exist before share mode starts.
        waitFor { File(EpaperUtil.getPdfDirectory("zb", issue.getString("date")), "classified.xml").takeIf { it.isFile } }
        // The bar's share button highlights the page's areas; a tap in the middle of the stand-in's area opens its share dialog.
        touch(detail.findViewById(R.id.btnShare))
        // The tap goes to the centre of the area. For example, x 100 with width 50 gives 125.
        val (x, y) = listOf(area.getDouble("x") + area.getDouble("width") / 2, area.getDouble("y") + area.getDouble("height") / 2).map { it.toFloat() }
        // waitFor needs a non-null result, so this waits until findShareCoordinate gives one for
        // the point.
        waitFor { pdfView.findShareCoordinate(x, y) }
        // idleFor moves the main looper's clock forward one second, so delayed work and animations
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val layout = pdfView.pdfLayout!!
        // The point is turned into view coordinates with the page's GetVX and GetVY, minus the
        // layout's vGetX and vGetY.
        val at = listOf(layout.vGetPage(0).GetVX(x) - layout.vGetX(), layout.vGetPage(0).GetVY(y) - layout.vGetY())
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap.
        pdfView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0], at[1], 0))
        pdfView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at[0], at[1], 0))
        // Each poll moves the clock forward 500 ms. The share dialog is recognised by its
        // buttonsLayout.
        val dialog = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.buttonsLayout) != null } }
        // The first share button is taken once the layout has children and that child is shown
        // with a width.
        val share = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); dialog.findViewById<ViewGroup>(R.id.buttonsLayout).takeIf { it.childCount > 0 }?.getChildAt(0)?.takeIf { it.isShown && it.width > 0 } }
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); dialog.findViewById<ImageView>(R.id.imageView).drawable }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        snapshot(dialog.window!!.decorView, "epaper-share")
        // A sharing app is on the device; the share button offers it the picture.
        shadowOf(detail.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("image/jpg"), ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "chat.example"; name = "Share" } })
        share.performClick()
        // The chooser may be started from the activity or from the application context, so both
        // are checked.
        val chooser = waitFor { shadowOf(detail).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared URI is opened through the content resolver and decoded, and use closes the
        // stream.
        val picture = detail.contentResolver.openInputStream(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use(BitmapFactory::decodeStream)
        assertTrue(sent.type!!.startsWith("image/") && picture.width > 0 && picture.height > 0)

        // A touch on the dialog's backdrop closes it; still in share mode, the page's close button shows clear of the
        // bar's buttons (the area's touch left the bar away), a touch on it ends share mode and the page shows whole.
        val card = dialog.findViewById<View>(R.id.contentLayout)
        val cardAt = IntArray(2).also(card::getLocationInWindow)
        // The touch lands at the card's horizontal centre and at half the card's top y, above the
        // card. A card top at 400 gives y 200.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dialog.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, cardAt[0] + card.width / 2f, cardAt[1] / 2f, 0)) }
        pump(1_000)
        // The close button is looked up under the PdfView's parent, so the current page's button
        // is found.
        val close = (pdfView.parent as View).findViewById<View>(R.id.shareCloseBtn)
        assertTrue(!dialog.isShowing && close.isShown)
        assertApart(listOf(close, detail.findViewById(R.id.btnShare), detail.findViewById(R.id.btnBack)))
        snapshot(detail.window.decorView, "epaper-share-after-dialog")
        touch(close)
        pump(3_000) { !close.isShown && pdfView.scaleX == 1f }
        assertTrue(!close.isShown && pdfView.scaleX == 1f && pdfView.scaleY == 1f)
    }

    @Test
    fun shareModeEndsByItsCloseButtonAndByBackAndAFurtherBackLeavesTheReader() {
        val activity = StartApp().run()
        openEpaperTab(activity).let { root -> views(root).first { it.id == R.id.imgCover && it.isShown }.performClick() }
        val detail = Robolectric.buildActivity(DetailActivity::class.java, waitFor { shadowOf(activity).nextStartedActivity }).setup().get()
        val date = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("epaper").getJSONObject(0).getString("date")
        waitFor { views(detail.window.decorView).filterIsInstance<PdfView>().firstOrNull { it.PDFIsOpen() } }
        waitFor { File(EpaperUtil.getPdfDirectory("zb", date), "classified.xml").takeIf { it.isFile } }
        // The decor view's width is the screen's horizontal extent used by close().
        val screen = detail.window.decorView.width
        // The shown page's close button (the pager keeps its neighbours off the screen).
        fun close() = views(detail.window.decorView).firstOrNull { v ->
            v.id == R.id.shareCloseBtn && v.isShown && IntArray(2).also(v::getLocationInWindow)[0] in 0 until screen
        }
        fun shareOn(): View {
            touch(detail.findViewById(R.id.btnShare))
            // After the share touch, each poll moves the clock 300 ms until a close button is on
            // screen.
            return waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); close() }
        }
        fun pageWhole() = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // The page is whole when no close button is on screen and every PdfView has scaleX 1.
            views(detail.window.decorView).filterIsInstance<PdfView>().takeIf { pages -> close() == null && pages.all { it.scaleX == 1f } }
        }
        // Share mode shrinks the page and shows its close button with a picture; a touch on it ends share mode.
        val button = shareOn() as ImageView
        assertTrue(button.drawable != null && button.width > 0)
        snapshot(detail.window.decorView, "epaper-share-mode")
        touch(button)
        pageWhole()
        // Back ends it too, and a further Back leaves the reader.
        shareOn()
        // Back is sent as a down and up pair through the activity's dispatchKeyEvent.
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { detail.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back()
        pageWhole()
        // The first Back ends share mode only, so the reader must not be finishing.
        assertTrue(!detail.isFinishing)
        back()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun twoTapsOnAPageLeaveItInViewAboveThePageSheetWhoseThumbnailsTurnThePages() {
        val activity = StartApp().run()
        touch(openEpaperTab(activity).let { root -> views(root).first { it.id == R.id.imgCover && it.isShown } })
        val detail = Robolectric.buildActivity(DetailActivity::class.java, waitFor { shadowOf(activity).nextStartedActivity }).setup().get()
        val issue = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("epaper").getJSONObject(0)
        val sections = issue.getJSONArray("sections")
        val pages = (0 until sections.length()).flatMap { i -> sections.getJSONObject(i).getJSONArray("pages").let { p -> (0 until p.length()).map(p::getString) } }
        // Only an open, shown PdfView with a width is taken as the page on screen.
        fun shownPdf() = views(detail.window.decorView).filterIsInstance<PdfView>().firstOrNull { it.isShown && it.PDFIsOpen() && it.width > 0 }
        val pdfView = waitFor { shownPdf()?.takeIf { File(it.pdfFilePath).name == pages[0] + ".pdf" } }
        val sheet = detail.findViewById<View>(R.id.bottomSheetDetail)
        val bar = detail.findViewById<View>(R.id.appBarLayout)
        // A tap on the page puts the bar and the sheet away; the next brings them back.
        for (state in listOf(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_EXPANDED)) {
            touch(pdfView)
            pump(3_000) { BottomSheetBehavior.from(sheet).state == state }
            assertEquals(state, BottomSheetBehavior.from(sheet).state)
        }
        pump(500)
        // box gives the view's rectangle in window coordinates.
        fun box(v: View) = IntArray(2).also(v::getLocationInWindow).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val screen = detail.window.decorView.height
        // The bar is back at the top and the sheet sits at the foot: most of the page shows between them.
        assertTrue(bar.isShown && bar.translationY == 0f && sheet.isShown && pdfView.isShown)
        // For a 1600 px high window, the sheet's top must be below 1200 and its bottom at 1599 or
        // lower down.
        assertTrue("${box(sheet)} of $screen", box(sheet).top > screen * 3 / 4 && box(sheet).bottom >= screen - 1)
        // The gap between the bar's bottom and the sheet's top must be more than half the window's
        // height.
        assertTrue(box(sheet).top - box(bar).bottom > screen / 2)
        // The thumbnails stand side by side, small, each showing its page's picture as the server sent it.
        val list = detail.findViewById<ViewGroup>(R.id.recyclerView)
        // The wait ends only when the list has one child per page, across all sections, and each
        // child's thumbnail has a drawable.
        val thumbs = waitFor { (0 until list.childCount).map { list.getChildAt(it).findViewById<ImageView>(R.id.imgThumbnail) }.takeIf { t -> t.size == pages.size && t.all { it.drawable != null } } }
        assertApart(thumbs)
        // Neighbouring thumbnails share a top edge, run left to right without overlapping, and are
        // each narrower than a quarter of the list.
        assertTrue(thumbs.zipWithNext().all { (a, b) -> box(a).top == box(b).top && box(a).right <= box(b).left } && thumbs.all { it.width < list.width / 4 })
        thumbs.forEachIndexed { i, thumb ->
            val served = URL("http://127.0.0.1:${server.address.port}/files/epaper/zb/${issue.getString("date")}/${pages[i]}.png").readBytes()
            // Pixel (0, 0) of the served PNG is taken as that page's colour.
            val want = BitmapFactory.decodeByteArray(served, 0, served.size).getPixel(0, 0)
            val drawn = Bitmap.createBitmap(thumb.width, thumb.height, Bitmap.Config.ARGB_8888).also { thumb.draw(Canvas(it)) }.getPixel(thumb.width / 2, thumb.height / 2)
            // Each channel of the thumbnail's centre pixel must be within 8 of it. For example,
            // 0x3366CC against 0x3A6AC8 passes, since red differs by 7, green by 4 and blue by 4.
            assertTrue("${pages[i]}: ${Integer.toHexString(drawn)} != ${Integer.toHexString(want)}",
                listOf(Color::red, Color::green, Color::blue).all { c -> Math.abs(c(drawn) - c(want)) <= 8 })
        }
        snapshot(detail.window.decorView, "epaper-detail-sheet")
        // A touch on the last thumbnail turns to its page, which the pager scrolls into the middle as frames are drawn.
        touch(thumbs.last())
        // currentItem is read right after the touch, so the thumbnail click must set the page
        // synchronously.
        assertEquals(pages.size - 1, detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem)
        val decor = detail.window.decorView
        val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        fun inMiddle() = views(decor).filterIsInstance<PdfView>().firstOrNull { it.isShown && box(it).contains(decor.width / 2, decor.height / 2) }
        // Each poll draws the whole window into one reused canvas, so draw passes run while the
        // pager scrolls. It stops once the PdfView at the window's centre holds the last page and
        // is open.
        pump(10_000) { decor.draw(frame); inMiddle()?.let { File(it.pdfFilePath).name == pages.last() + ".pdf" && it.PDFIsOpen() } == true }
        assertEquals(pages.last() + ".pdf", File(inMiddle()!!.pdfFilePath).name)
    }

    @After
    fun forgetNotificationSettings() {
        // getOrNull keeps this hook from throwing when no Koin context exists, as in a test that
        // failed before the app started.
        GlobalContext.getOrNull()?.get<SharedPreferences>()?.edit()?.remove("is_tnc_accepted")?.remove("notification_settings")?.commit()
    }

    /** Opens the e-paper tab and waits for the newest issue's cover; the tab's root view. */
    private fun openEpaperTab(activity: Activity): View {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_epaper2
        waitFor { views(activity.window.decorView).firstOrNull { it.id == R.id.imgCover && it.isShown } }
        return activity.window.decorView
    }

    /**
     * The check runs once before any idling. Then it repeats every 100 ms, idling the main looper
     * each time, until it gives a non-null value or 60 s of wall-clock time pass. At the end,
     * assertNotNull fails the test. A Boolean false is non-null and ends the wait at once, which
     * is why callers turn conditions into null with takeIf.
     */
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

    /**
     * The list is depth first, pre-order, and includes the starting view. Hidden views are listed
     * too, which is why callers filter by isShown.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
