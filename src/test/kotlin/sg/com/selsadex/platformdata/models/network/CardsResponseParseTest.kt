/*
 * Parses a home-feed fixture with a plain Moshi instance, with no adapters added, into
 * CardsResponse. It then checks articles, videos, pagination and the card type chosen for each
 * screen size. The second test pins PaidMode.fromStringOrBoolean, which falls back to the paid
 * flag only when the mode text is null or empty.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import sg.com.selsadex.platformdata.enums.PaidMode
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.toCardType

/**
 * A home feed, read by the given Moshi adapters into the models the feed screens render.
 */
class CardsResponseParseTest {
    /**
     * The fixture includes an unknown key, an empty section object, a size name that matches
     * nothing and an empty size, so parsing has to tolerate each of them.
     */
    private val json = """
        {"code": 200, "message": "ok", "pagination": {"current": 1, "next": 2, "totalPages": 5},
         "data": [
          {"cardHash": "c1", "cardType": "ItemGroup", "cardSizes": {"regular": "StandardMedium", "compact": "Standard"},
           "items": [
            {"itemType": "Article", "articleData": {"documentId": "a1", "headline": "Rain today", "paid": true,
             "paidMode": "PREMIUM", "publicationTime": 1700000000, "unknownKey": [1, 2]}},
            {"itemType": "Video", "videoData": {"id": "v1", "readingTime": 3, "published_at": "2024-01-01",
             "section": {}, "previewItem": {"type": "video", "url": "http://127.0.0.1/v1.mp4"}}}
           ]},
          {"cardHash": "c2", "cardSizes": {"regular": "NoSuchSize", "compact": ""}}
         ]}
    """.trimIndent()

    @Test
    fun feedJsonBecomesCardsWithArticlesVideosAndCardTypes() {
        val response = Moshi.Builder().build().adapter(CardsResponse::class.java).fromJson(json)!!

        assertEquals(200, response.status)
        assertEquals(Pagination(current = 1, next = 2, total = 5), response.pagination)
        val (first, second) = response.data
        val article = first.items[0].articleData!!
        assertEquals("a1", article.id)
        assertEquals("Rain today", article.title)
        assertEquals(true, article.isPaid)
        assertEquals(PaidMode.PREMIUM, article.paidMode)
        assertEquals(1700000000L, article.publishedTime)
        val video = first.items[1].videoData!!
        assertEquals(3L, video.readTime)
        assertEquals("2024-01-01", video.publishedTimeStr)
        assertEquals(PreviewItem("video", "http://127.0.0.1/v1.mp4"), video.previewItem)
        // toCardType reads regular when isTablet is true and compact otherwise. The unmatched name
        // NoSuchSize gives DEFAULT, while the empty compact value gives INVALID.
        assertEquals(CardType.STANDARD_MEDIUM, first.cardSizes.toCardType(isTablet = true))
        assertEquals(CardType.STANDARD, first.cardSizes.toCardType(isTablet = false))
        assertEquals(CardType.DEFAULT, second.cardSizes.toCardType(isTablet = true))
        assertEquals(CardType.INVALID, second.cardSizes.toCardType(isTablet = false))
    }

    @Test
    fun paidModeFallsBackToThePaidFlagWhenTheServerSendsNone() {
        // Null and empty modes both fall back to the flag, while an unrecognised mode gives
        // UNKNOWN even when the flag is set.
        assertEquals(PaidMode.PREMIUM, PaidMode.fromStringOrBoolean(null, true))
        assertEquals(PaidMode.FREE, PaidMode.fromStringOrBoolean("", false))
        assertEquals(PaidMode.REGISTERED_PREMIUM, PaidMode.fromStringOrBoolean("registered_premium", false))
        assertEquals(PaidMode.UNKNOWN, PaidMode.fromStringOrBoolean("metered", true))
    }
}
