/*
 * Parses a feed that holds nulls and a lower-case paid mode through Moshi with
 * CardsResponseAdapter and SectionResponseAdapter added, then checks the platform CardsResponse it
 * yields. The assertions show the mapping. The code becomes status, a null message or cardType
 * becomes an empty string, headline becomes title, and documentId becomes id. The variant text
 * becomes a HorizontalSnippetCarouselVariantType constant and registered_premium becomes
 * PaidMode.REGISTERED_PREMIUM.
 */
package sg.com.selsadex.network.model.adapters

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sg.com.selsadex.platformdata.enums.PaidMode
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.HorizontalSnippetCarouselVariantType

/**
 * A feed as the server sends it (nulls, raw paid modes), read the way NetworkUtil's Moshi reads it:
 * the remote models' adapters, then CardsResponseAdapter into the platform models.
 */
class CardsResponseAdapterTest {
    /**
     * Adapters added through the builder are consulted before Moshi's built-in ones for the types
     * they handle.
     */
    private val moshi = Moshi.Builder().add(CardsResponseAdapter()).add(SectionResponseAdapter()).build()

    @Test
    fun serverFeedBecomesPlatformCardsWithDefaultsForWhatIsMissing() {
        val json = """
            {"code": 200, "message": null, "pagination": {"current": 2, "next": 3},
             "data": [{"cardHash": "c1", "cardType": null, "style": {"variant": "textimage", "title": "Top"},
               "items": [
                 {"itemType": "Article", "articleData": {"documentId": "a1", "headline": null, "paid": true,
                   "paidMode": "registered_premium", "kicker": null, "authors": [{"name": "Tan", "id": 7}]}},
                 {"itemType": "Banner", "bannerData": {"title": "Sale", "url": "u", "thumbnail": "t"}}
               ]}]}
        """.trimIndent()

        val response = moshi.adapter(CardsResponse::class.java).fromJson(json)!!

        assertEquals(200, response.status)
        assertEquals("", response.message)
        assertEquals(2, response.pagination!!.current)
        val card = response.data.single()
        assertEquals("", card.cardType)
        assertEquals(HorizontalSnippetCarouselVariantType.TEXT_IMAGE, card.style.variant)
        val article = card.items[0].articleData!!
        assertEquals("a1", article.id)
        assertEquals("", article.title)
        assertEquals(PaidMode.REGISTERED_PREMIUM, article.paidMode)
        assertEquals("Tan", article.authors.single().name)
        // The article item has no bannerData key, so its banner stays null while the second item's
        // banner is filled.
        assertNull(card.items[0].bannerData)
        assertEquals("Sale", card.items[1].bannerData!!.title)
    }
}
