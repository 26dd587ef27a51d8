/*
 * Feeds a small JSON article list through the feed parser for different feed kinds and checks
 * order, list tags, image choice and abstract handling. For the SINGAPORE section feed, articles
 * with an image move first and listtag is renumbered from 0 in the new order, while REALTIME keeps
 * the server's order. A body without an article array throws.
 */
package com.selsadex.zb.controller

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedParserTest {
    /**
     * Only the middle article has an image object; its s URL, not its t URL, becomes articleimage.
     */
    private val feed = """{"article":[
        {"s":"Without image","sub":"a"},
        {"s":"With image","i":{"t":"http://img.example/t.jpg","s":"http://img.example/s.jpg"}},
        {"s":"Also without"}]}"""

    @Test
    fun sectionFeedsMoveArticlesWithImagesUpAndRenumberTheirTags() {
        val articles = FeedParser(FeedFetchController.FEED.SINGAPORE).parseFeed(feed)
        assertEquals(listOf("With image", "Without image", "Also without"), articles.map { it.subject })
        // Tags follow the new positions: the image article, first after the move, gets 0.
        assertEquals(listOf(0, 1, 2), articles.map { it.listtag })
        assertEquals("http://img.example/s.jpg", articles[0].articleimage)
    }

    @Test
    fun theRealtimeFeedKeepsTheServersOrder() {
        val articles = FeedParser(FeedFetchController.FEED.REALTIME).parseFeed(feed)
        assertEquals(listOf("Without image", "With image", "Also without"), articles.map { it.subject })
    }

    @Test
    fun aShortAbstractStartingWithADigitIsKeptAsItIs() {
        // The abstract is short and starts with a digit; it comes back unchanged and the following
        // article still parses.
        val articles = FeedParser(FeedFetchController.FEED.REALTIME)
            .parseFeed("""{"article":[{"s":"Short","abstract":"5 min"},{"s":"Next"}]}""")
        assertEquals(listOf("Short", "Next"), articles.map { it.subject })
        assertEquals("5 min", articles[0].articleAbstractPtagStripped)
    }

    /**
     * Any exception type satisfies this test.
     */
    @Test(expected = Exception::class)
    fun aFeedWithoutArticlesIsAnError() {
        FeedParser(FeedFetchController.FEED.CHINA).parseFeed("""{"items":[]}""")
    }
}
