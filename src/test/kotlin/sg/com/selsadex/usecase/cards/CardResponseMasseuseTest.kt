/*
 * Checks that CardResponseMasseuse turns a content-API home feed, parsed with Moshi and the
 * project's adapters, into rows of card data, and that BaseCardDataMaker dates each item. Both
 * tests share one FakeClock, so relative times are fixed. The first test goes JSON → CardsResponse
 * → toFeedComponentData. The second test calls the maker directly, three days later.
 */
package sg.com.selsadex.usecase.cards

import com.squareup.moshi.Moshi
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sg.com.selsadex.network.model.adapters.CardsResponseAdapter
import sg.com.selsadex.network.model.adapters.SectionResponseAdapter
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.format
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.PodcastEpisodeData
import sg.com.selsadex.platform.android.commonutil.datetime.clock.testing.FakeClock
import sg.com.selsadex.platformdata.enums.Publication
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.cards.ColumnSpanProvider
import sg.com.selsadex.platformdata.models.network.CardsResponse

/**
 * A home feed as the content API sends it, read by the given adapters and turned into the rows and cards that the
 * feed screens show.
 */
class CardResponseMasseuseTest {
    /**
     * The clock is fixed at 1_700_000_000 seconds, so every published time below is measured
     * against a known "now". The second test moves it forward, so its dates depend on this
     * starting value.
     */
    private val clock = FakeClock().apply { setCurrentTime(1_700_000_000.seconds) }
    private val maker = object : BaseCardDataMaker(clock) {}
    /**
     * Each size gets a different number, so the columnSpan assertion can tell which size the
     * masseuse picked.
     */
    private val spans = object : ColumnSpanProvider {
        override val small = 1
        override val mediumSmall = 2
        override val medium = 3
        override val mediumLarge = 4
        override val wide = 5
        override val full = 6
    }
    private val masseuse = CardResponseMasseuse(maker, CardParserOptions(Publication.ZaoBao(), { false }, spans))

    @Test
    fun feedGroupsBecomeRowsOfCardsWithTheirArticles() {
        // 300 seconds before the clock's time, which is why the card must read "5 min ago".
        val published = 1_700_000_000 - 5 * 60
        val json = """
            {"code": 200, "pagination": {"current": 2, "next": 3},
             "data": [
              {"cardHash": "top", "cardSizes": {"compact": "Standard", "regular": "Standard"}, "style": {"title": "Top"},
               "items": [{"itemType": "Article", "articleData": {"documentId": "a1", "headline": "Rain", "teaser": "Wet",
                 "publicationTime": $published, "readingTime": 4, "paid": true, "section": {"name": "Singapore"},
                 "images": [{"url": "https://img/a1.jpg"}], "authors": [{"name": "Tan", "id": 7}],
                 "external": {"id": "cue-1"}, "position": "3"}}]},
              {"cardHash": "x", "cardSizes": {"compact": "NoSuchSize"}, "items": []}
             ]}
        """.trimIndent()
        // The card and section adapters must be added to Moshi before parsing. The !! holds
        // because fromJson gives null only for a JSON null, and this document is an object.
        val response = Moshi.Builder().add(CardsResponseAdapter()).add(SectionResponseAdapter()).build().adapter(CardsResponse::class.java).fromJson(json)!!

        val feed = masseuse.toFeedComponentData(response)

        // The second group has an unknown size name and no items, so it must give no row. single()
        // fails if it does, or if the first group is lost.
        val row = feed.feedList.single()
        assertEquals(CardType.STANDARD, row.type)
        assertEquals("top", row.id)
        val card = row.listData.single()
        assertEquals("a1", card.articleId)
        assertEquals("cue-1", card.cueArticleId)
        assertEquals("Rain", card.title)
        assertEquals("Wet", card.description)
        assertEquals("Singapore", card.category)
        assertEquals("5 min ago", card.publishedDate)
        assertEquals("4", card.readTime)
        assertTrue(card.isPremium)
        assertEquals("https://img/a1.jpg", card.imageUrls.single().url)
        assertEquals("Tan", card.authorName)
        // The "Standard" row's card is expected to take the widest span, 6 with these test values.
        assertEquals(spans.full, card.columnSpan)
        // The page comes from pagination.current (2), not next (3). The tagging position is the
        // article's "position" string, kept as text.
        assertEquals(2, card.page)
        assertEquals("3", card.position.taggingPosition)
    }

    @Test
    fun olderArticlesShowTheirDateAndEpisodesTheMakersDatePattern() {
        // Three days on, the article is far enough in the past that the relative "ago" text is
        // expected to give way to the Feed date pattern.
        clock.advanceTimeBy(3.days)

        // itemType picks which payload the maker reads: articleData for "Article",
        // podcastEpisodeData for "Podcast".
        val article = maker.make(CardItem(itemType = "Article", articleData = ArticleData(id = "a2", publishedTime = 1_700_000_000)))
        val episode = maker.make(
            CardItem(itemType = "Podcast", podcastEpisodeData = PodcastEpisodeData(omnyClipId = "p1", name = "Ep", publishedDate = 1_700_000_000))
        )

        assertEquals(1_700_000_000.seconds.format(FormatPattern.Feed), article.publishedDate)
        assertEquals("p1", episode.podcastData.podcastId)
        // The episode's date uses the PodcastEpisodePublished pattern, not the Feed pattern the
        // article gets, for the same instant.
        assertEquals(1_700_000_000.seconds.format(FormatPattern.PodcastEpisodePublished), episode.podcastData.publicationTime)
    }
}
