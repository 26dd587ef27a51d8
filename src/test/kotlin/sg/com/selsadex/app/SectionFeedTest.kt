package sg.com.selsadex.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.com.selsadex.android.card.views.HorizontalView
import sg.com.selsadex.android.card.views.ZbHorizontalImageCardView
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.sectionfeed.BaseSectionFeedFragment
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.webView.WebViewCallback
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.appbt.views.feed.adapters.SwipeCardAdapter
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.io.File

/**
 * Choosing a section on the home tab shows that section's feed, as the server computed it.
 * A section whose first page does not fill the screen asks for its next page at once, so that all its articles list.
 * A section that is no podcast section shows no playlist row.
 * A section's horizontal row (a container card) shows its cards side by side, and a tap on one opens its article.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SectionFeedTest {
    companion object {
        private lateinit var server: HttpServer
        private val money = (1..14).map { "Money note $it" }

        /** The stand-in's data with a fifth section, Money, of 14 short articles (three pages of the server's five). */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val data = JSONObject(File("stubs/server/news.json").readText())
            data.getJSONArray("sections").put(JSONObject().put("code", "money").put("name", "Money"))
            money.forEachIndexed { i, headline ->
                data.getJSONArray("articles").put(JSONObject(mapOf("id" to "mn-$i", "section" to "money", "mediaType" to "Article",
                    "time" to 1765000000L - i, "authors" to listOf(102), "tags" to listOf(203), "headline" to headline, "teaser" to "", "body" to "<p>$headline</p>")))
            }
            val file = File.createTempFile("news-money", ".json").apply { deleteOnExit(); writeText(data.toString()) }
            server = NewsServer.start(0, file.toPath())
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
    fun choosingASectionShowsItsFeed() {
        val activity = StartApp().run()
        val articles = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles")
        val headlines = (0 until articles.length()).map { articles.getJSONObject(it) }
            .groupBy({ it.getString("section") }, { it.getString("headline") })
        // The third tab (Business): not the home feed, and not laid out before it is chosen.
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(2)!!.select()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && headlines.getValue("business").none { it in shown }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
            shown = page?.itemView?.let { texts(it) }.orEmpty()
        }
        assertTrue(shown.toString(), headlines.getValue("business").any { it in shown })
        assertFalse(shown.toString(), (headlines - "business").values.flatten().any { it in shown })
        // The feed ends with its end-of-feed row, which says so.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val feed = recycler(page)!!
        // It is no podcast section: its playlist row stays gone, and the list starts right under its bar.
        assertFalse(page.findViewById<View>(R.id.playlist).isShown)
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(page).toString(), activity.getString(R.string.gambit_end_of_feed_title) in texts(page))
    }

    /** A row added at a feed's end (the end-of-feed row) is announced to its list as inserted there, not as changed. */
    @Test
    fun aRowAddedToAFeedIsInsertedAtItsEnd() {
        val adapter = FeedAdapter().apply { setAll(listOf(FeedData(type = CardType.STANDARD))) }
        val inserted = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        adapter.addItem(FeedData(type = CardType.END_OF_FEED))
        assertEquals(listOf(1), inserted)
    }

    /** A swipe-card row's cards, given to another row, report that row when a card shown before is tapped. */
    @Test
    fun aSwipeCardRowGivenToAnotherRowReportsThatRowOnATap() {
        val rows = mutableListOf<Int>()
        val adapter = SwipeCardAdapter(object : OnFeedAdapterChildClickListener {
            override fun rootClicked(parentPosition: Int, childPosition: Int) { rows += parentPosition }
            override fun categoryClicked(parentPosition: Int, childPosition: Int) {}
            override fun bookmarkClicked(parentPosition: Int, childPosition: Int) {}
            override fun shareClicked(parentPosition: Int, childPosition: Int) {}
            override fun carouselSwiped(position: Int) {}
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setAll(listOf(CardData(title = "First")), 2)
        pump { list.childCount == 1 && list.getChildAt(0).width > 0 }
        adapter.setAll(listOf(CardData(title = "Second")), 7)
        pump()
        touch(list.getChildAt(0))
        assertEquals(listOf(7), rows)
    }

    /** A web page's keyword listing with a feed of its own opens a section feed of that feed, not of the keyword's name. */
    @Test
    fun aWebPagesKeywordListingWithAFeedOpensThatFeed() {
        val activity = StartApp().run() as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        WebViewCallback(host.childFragmentManager.primaryNavigationFragment as BaseFragment).openKeywordListing(7, "Oil", "keyword/oil")
        shadowOf(Looper.getMainLooper()).idle()
        val listing = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals("keyword/oil", listing.requireArguments().getParcelable<Section>(BaseSectionFeedFragment.KEY_SECTION)?.feed)
    }

    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    @Test
    fun aSectionWhoseFirstPageDoesNotFillTheScreenListsAllItsArticles() {
        val activity = StartApp().run()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(4)!!.select()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val feed = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(4)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Its first page (5 cards) does not fill the screen, so the list cannot scroll until its layout asks for the
        // next page; then the reader scrolls down to the end.
        pump(10_000) { feed() != null }
        val list = feed()!!
        val shown = mutableSetOf<String>()
        pump(30_000) { shown += texts(list); list.scrollBy(0, list.height / 4); shown.containsAll(money) }
        assertTrue(shown.toString(), shown.containsAll(money))
    }

    @Test
    fun aHorizontalRowShowsItsCardsSideBySideAndOpensOne() {
        val activity = StartApp().run()
        // Lifestyle's feed starts with the data's HorizontalThumbnail card of its two articles.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val row = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)?.itemView?.let { find(it) { v -> v is HorizontalView } as HorizontalView? } }
        pump(30_000) { (row()?.recyclerView?.childCount ?: 0) == 2 && row()!!.recyclerView.getChildAt(1).width > 0 }
        val cards = (0 until 2).map { row()!!.recyclerView.getChildAt(it) }
        listOf("Five hawker stalls worth the queue", "Video: Growing vegetables on an HDB rooftop").zip(cards)
            .forEach { (headline, card) -> assertTrue(texts(card).toString(), headline in texts(card) && "Lifestyle" in texts(card)) }
        assertTrue(cards[0].top == cards[1].top && cards[0].right <= cards[1].left && cards[1].right <= row()!!.width)
        // A real tap in the second card's middle.
        touch(cards[1])
        pump()
        val intent = started()!!
        assertEquals(ArticleDetailsActivity::class.java.name, intent.component?.className)
        assertEquals("ls-4002", intent.getParcelableExtra<ArticleInfoBundle>(ArticleDetailsActivity.KEY_ARTICLE_INFO_BUNDLE)!!.selectedArticleId)
    }

    @Test
    fun aHorizontalRowsCardsShowTheirSectionHeadlineAndDateInTheirColours() {
        val activity = StartApp().run()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val row = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)?.itemView?.let { find(it) { v -> v is HorizontalView } as HorizontalView? } }
        pump(30_000) { (row()?.recyclerView?.childCount ?: 0) == 2 }
        val card = find(row()!!.recyclerView.getChildAt(0)) { it is ZbHorizontalImageCardView } as ZbHorizontalImageCardView
        assertEquals(0xFF9C2A2A.toInt(), card.categoryView.currentTextColor)
        assertEquals(0xFF212121.toInt(), card.getTitleView().currentTextColor)
        assertEquals(0xFF757575.toInt(), card.dateView.currentTextColor)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
