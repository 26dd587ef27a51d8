package sg.com.selsadex.app.domains

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import sg.com.selsadex.app.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData

/**
 * The tablet feed's grid (six columns): rows keep their cards' spans, a row of another card type or one that does not
 * fit starts a new line, and the part of a line left open is filled with an empty card of that width (the medium
 * carousel, small-headline and multi-standard rows may share a line).
 */
@RunWith(RobolectricTestRunner::class)
class GroupCardSizeUseCaseTest {

    private fun row(id: String, type: CardType, span: CardColumnSpan) =
        FeedData(id = id, type = type, listData = listOf(CardData(articleId = id, columnSpan = span.toInt())))

    @Test
    fun linesOfTheTabletGridAreFilledAndEachRowSpansWhatTheGridIsTold() {
        val feed = listOf(
            row("m1", CardType.STANDARD_MEDIUM, CardColumnSpan.MEDIUM),
            row("m2", CardType.STANDARD_MEDIUM, CardColumnSpan.MEDIUM),
            row("s1", CardType.FEATURED_SMALL, CardColumnSpan.SMALL),
            row("s2", CardType.FEATURED_SMALL, CardColumnSpan.SMALL),
            row("w", CardType.STANDARD, CardColumnSpan.FULL_WIDTH),
            row("c", CardType.CAROUSEL_MEDIUM, CardColumnSpan.MEDIUM),
            row("h", CardType.SMALL_HEADLINE_MEDIUM, CardColumnSpan.MEDIUM),
            row("m3", CardType.STANDARD_MEDIUM, CardColumnSpan.MEDIUM),
            row("f", CardType.FEATURED, CardColumnSpan.FULL_WIDTH),
        )

        val grid = GlobalContext.get().get<ItemGroupUseCase>().execute(feed)

        assertEquals(
            listOf(
                CardType.STANDARD_MEDIUM, CardType.STANDARD_MEDIUM,
                CardType.FEATURED_SMALL, CardType.FEATURED_SMALL, CardType.EMPTY_SMALL,
                CardType.STANDARD,
                CardType.CAROUSEL_MEDIUM, CardType.SMALL_HEADLINE_MEDIUM,
                CardType.STANDARD_MEDIUM, CardType.EMPTY_MEDIUM,
                CardType.FEATURED,
            ),
            grid.map { it.type },
        )
        // The spans the tablet feed's grid asks its adapter for.
        val adapter = FeedAdapter().apply { setAll(grid) }
        assertEquals(listOf(3, 3, 2, 2, 2, 6, 3, 3, 3, 3, 6), grid.indices.map { adapter.getItemColumnSpan(it) })
    }

    @Test
    fun emptyCardsOfOneTypeInOneFeedKeepTheirOwnIds() {
        val feed = listOf(
            row("m1", CardType.STANDARD_MEDIUM, CardColumnSpan.MEDIUM),
            row("w1", CardType.STANDARD, CardColumnSpan.FULL_WIDTH),
            row("m2", CardType.STANDARD_MEDIUM, CardColumnSpan.MEDIUM),
            row("w2", CardType.STANDARD, CardColumnSpan.FULL_WIDTH),
        )

        val grid = GlobalContext.get().get<ItemGroupUseCase>().execute(feed)

        val empties = grid.filter { it.type == CardType.EMPTY_MEDIUM }
        assertEquals(2, empties.size)
        assertEquals(2, empties.map { it.id }.toSet().size)
    }
}
