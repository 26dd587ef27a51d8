/*
 * Writes cciobjects.json descriptions of small issues into the file manager's storage and drives
 * the e-paper classes with them. The tests cover which reader or page-view activity an issue
 * opens, with which extras and flags, and how a digital page's pager item is built. They also
 * cover how interstitials and span groups reshape an issue's spans, thumbnail bar teardown, the
 * pager's coordinate handoff, and which chunk of a long text-to-speech job reports done. Each
 * Issue is built from an id whose folder holds the JSON it reads its pages from. The application
 * is initialised before each test, and a bare Activity serves as context and launcher, its started
 * intents read back through its shadow.
 */
package com.valtalia.enews.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import com.valtalia.enews.activities.npageview.NewCCIBothOrientationsPageViewActivity_
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController
import com.valtalia.enews.activities.pageview.digital.Coordinates
import com.valtalia.enews.activities.pageview.digital.HorizontalPageViewPagerAdapter
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue
import com.valtalia.enews.activities.pageview.digital.SpanFragmentHolder
import com.valtalia.enews.activities.pageview.digital.span.SpanFragment_
import com.valtalia.enews.activities.pageview.digital.span.VerticalPageViewPagerAdapter
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica.ReplicaThumbnailNavigationBarView
import com.valtalia.enews.model.Issue
import com.valtalia.enews.reader.ReaderActivity
import com.valtalia.enews.readoutloud.DefaultTTSPlayer
import com.valtalia.enews.readoutloud.IPlayerListener
import com.valtalia.enews.util.FileManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.platform.android.epaper.CCIApplicationImpl
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking

/** Which reader screen an issue opens in, as the e-paper library picks it. */
@RunWith(RobolectricTestRunner::class)
class IssueViewManagerTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Initialises the e-paper application on the Robolectric application before any issue is
        // built.
        CCIApplicationImpl("zb").init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** An issue of one page with one article, its article index on or off; print (a downloaded pdf) unless digital. */
    private fun issue(id: String, articleIndex: Boolean, digital: Boolean = false): Issue {
        // The file goes under the id's OPS folder; its parent folders are made first because
        // writeText does not create them.
        val json = FileManager.getInstance().getFile("$id/OPS/cciobjects.json")
        json.parentFile!!.mkdirs()
        // The two flags are written as 1 or 0; a digital page lists an xhtml resource, a print
        // page a pdf.
        json.writeText(
            """{"attributes":{"ProductNameCont":"Zaobao","ZoneCont":"SG","EditionCont":"Main","PubDateDate":"2026-12-17",
            |"PubDateCont":"17 Dec 2026","IsDigital":"${if (digital) 1 else 0}","EnableArticleIndex":"${if (articleIndex) 1 else 0}"},"resources":{},
            |"children":[{"kind":"Page","id":"p1","portraitPage":"p1.xhtml","landscapePage":"p1l.xhtml","resources":{"p1.${if (digital) "xhtml" else "pdf"}":"10"},
            |"content":[{"kind":"Thumbnail","type":"Thumbnail","reference":"t1.jpg"}],"attributes":{"ObjectWidth":1000,"ObjectHeight":1400,"LayoutDeskCont":"Front","SectionName":"Front",
            |"Name":"A1","Page":"1"},"children":[{"kind":"Article","id":"a1","attributes":{"Headline":"Lead","LayoutDeskColor":"#000000"}}]}]}""".trimMargin()
        )
        return Issue(id, "https://cci.example/$id/cciobjects.json")
    }

    /** A digital issue of pages given as id to span group, without articles. */
    private fun digitalIssue(id: String, vararg pages: Pair<String, String>): Issue {
        val json = FileManager.getInstance().getFile("$id/OPS/cciobjects.json")
        json.parentFile!!.mkdirs()
        // Each page carries a Span attribute; the reset tests show pages sharing a span value
        // grouped together and a page with an empty span standing alone.
        fun page(id: String, span: String) = """{"kind":"Page","id":"$id","portraitPage":"$id.xhtml","landscapePage":"${id}l.xhtml","resources":{"$id.xhtml":"10"},
            |"content":[{"kind":"Thumbnail","type":"Thumbnail","reference":"t$id.jpg"}],"attributes":{"ObjectWidth":1000,"ObjectHeight":1400,"LayoutDeskCont":"Front",
            |"SectionName":"Front","Name":"$id","Page":"1","Span":"$span"},"children":[]}""".trimMargin()
        json.writeText("""{"attributes":{"ProductNameCont":"Zaobao","ZoneCont":"SG","EditionCont":"Main","PubDateDate":"2026-12-17","PubDateCont":"17 Dec 2026",
            |"IsDigital":"1","EnableArticleIndex":"0"},"resources":{},"children":[${pages.joinToString(",") { page(it.first, it.second) }}]}""".trimMargin())
        return Issue(id, "https://cci.example/$id/cciobjects.json")
    }

    /**
     * Turns each span into the list of its page ids, giving a nested list to compare.
     */
    private fun spanPageIds(issue: Issue) = issue.spans.map { span -> (0 until span.size()).map { span.getPage(it).id } }

    /**
     * Returns and removes the next started intent, so each call sees the next launch.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun readerOpensInPagesOrArticlesByTheIssuesArticleIndex() {
        // With the article index off the reader opens in PAGE mode; the second issue has it on and
        // opens in ARTICLE mode.
        IssueViewManager().showIssueInReaderView(issue("11", articleIndex = false), activity, "parent")
        started().let {
            assertEquals(ReaderActivity::class.java.name, it.component!!.className)
            assertEquals("11", it.getStringExtra(ReaderActivity.ISSUE_ID_EXTRA))
            assertEquals("parent", it.getStringExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA))
            assertEquals("PAGE", it.getStringExtra(ReaderActivity.READER_VIEW_MODE_EXTRA))
        }
        IssueViewManager().showIssueInReaderView(issue("12", articleIndex = true), activity, "parent")
        assertEquals("ARTICLE", started().getStringExtra(ReaderActivity.READER_VIEW_MODE_EXTRA))
    }

    @Test
    fun anIssueOpensInThePageViewFromItsCoverOrWhereTheReaderIs() {
        IssueViewManager().openIssue(issue("21", articleIndex = false), activity, "parent", false)
        started().let {
            assertEquals(NewCCIBothOrientationsPageViewActivity_::class.java.name, it.component!!.className)
            // Opened from the cover, the page view gets CLEAR_TOP with SINGLE_TOP; opened with the
            // last argument true, it gets SINGLE_TOP alone.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, it.flags)
            assertEquals("21", it.getStringExtra("issueId"))
        }
        IssueViewManager().openIssue(issue("22", articleIndex = false), activity, "parent", true)
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, started().flags)
    }

    @Test
    fun aDigitalIssuesPageNotYetDownloadedShowsItsLoadingView() {
        val issue = issue("31", articleIndex = false, digital = true)
        val pager = FrameLayout(activity)
        // The page's file is not on disk, so instantiating item 0 adds one child, its loading
        // view.
        VerticalPageViewPagerAdapter(PhysicalIssue(issue, 0, true), 0, WeakReference(activity)).instantiateItem(pager, 0)
        assertEquals(1, pager.childCount)
    }

    @Test
    fun aCountdownThatFindsNoInterstitialViewKeepsTheIssuesPages() {
        val issue = issue("41", articleIndex = false)
        issue.interstitialString = "*2"
        // The spans are rebuilt after the interstitial string is set, so the setting shapes them.
        issue.resetPageSpansWithInterstitials()
        val physicalIssue = PhysicalIssue(issue, 0, true)
        // No interstitial service is registered, so the second swipe reaches zero with nothing to show.
        physicalIssue.swipeTo(0, 0, PhysicalIssue.Axis.horizontal, true)
        physicalIssue.swipeTo(0, 0, PhysicalIssue.Axis.horizontal, true)
        // After both swipes, the physical page at 0,0 is still the issue's own first page.
        assertEquals(issue.spans[0].getPage(0), physicalIssue.getPhysicalPage(0, 0))
    }

    @Test
    fun theThumbnailBarClosesBeforeItWasEverScrolled() {
        val issue = issue("51", articleIndex = false)
        val controller = ThumbnailPageViewController(issue, WeakReference<Context>(activity), null)
        val bar = ReplicaThumbnailNavigationBarView(issue, object : ThumbnailViewContainer {
            override fun getContext(): Context = activity
            override fun onThumbnailClicked(thumbnailIndex: Int) {}
            override fun onThumbnailImageSet() {}
        }, controller)
        // The bar is attached to the controller, so destroy reaches it; destroying before any
        // scroll leaves the bar with no thumbnail views.
        controller.thumbnailNavigationBar = bar
        controller.destroy()
        assertEquals(0, bar.thumbnailViews.size())
    }

    @Test
    fun aPagerUpdateToAnInstantiatedSpanHandsItTheVerticalCoordinate() {
        val adapter = HorizontalPageViewPagerAdapter(null, PhysicalIssue(issue("61", articleIndex = false, digital = true), 0, true), null)
        val span = SpanFragment_()
        // The slot holds an existing span fragment at index 0, so Coordinates(0, 2) reaches that
        // span and its vertical value 2 becomes the pending pager index.
        adapter.spanSlots.add(SpanFragmentHolder().apply { fragment = span; index = 0 })
        adapter.updatePager(Coordinates(0, 2))
        assertEquals(2, span.pendingPagerIndex)
    }

    @Test
    fun resettingTheSpansOfADigitalIssueKeepsItsSpanGroupsAndAllItsPages() {
        // p1 and p2 share s1 and form one span; p3 has an empty span and stands alone.
        val issue = digitalIssue("71", "p1" to "s1", "p2" to "s1", "p3" to "")
        issue.resetPageSpansWithInterstitials()
        assertEquals(listOf(listOf("p1", "p2"), listOf("p3")), spanPageIds(issue))
    }

    @Test
    fun onlyTheLastChunkOfALongTextTellsThePlayListItIsDone() {
        val done = mutableListOf<String?>()
        val player = DefaultTTSPlayer()
        player.setup(activity, object : IPlayerListener {
            override fun onStart(playedContentId: String?) {}
            override fun onDone(playedContentId: String?) { done.add(playedContentId) }
            override fun onError(playedContentId: String?, message: String?) {}
        })
        // 2000 repeats of a five-character word give 10,000 characters, which speak splits into
        // three chunks, with ids ending 0, 1 and 2; runBlocking waits for the suspending call.
        runBlocking { player.speak(null, "word ".repeat(2000), "7", null) }
        (0..2).forEach { player.onDone("LargeText_7_$it") }
        assertEquals(listOf("LargeText_7_2"), done)
    }

    @Test
    fun aStaticInterstitialAfterTheSpanGroupsOfADigitalIssueGoesBetweenThem() {
        val issue = digitalIssue("81", "p1" to "s1", "p2" to "s1", "p3" to "s2", "p4" to "s2", "p5" to "s3", "p6" to "s3")
        issue.interstitialString = "4"
        issue.resetPageSpansWithInterstitials()
        // Six pages in three groups of two; with this setting the interstitial gets its own span
        // between the second group and the third.
        assertEquals(listOf(listOf("p1", "p2"), listOf("p3", "p4"), listOf("1 th_interstitial"), listOf("p5", "p6")), spanPageIds(issue))
    }
}
