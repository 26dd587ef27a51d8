package sg.com.selsadex.android.card.views

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.StyleData

@RunWith(RobolectricTestRunner::class)
class ImageCardViewTest {
    private val card = ImageCardView(RuntimeEnvironment.getApplication())

    @Test
    fun rendersTheCardModelIntoItsViews() {
        card.render(CardData(category = "World", title = "Headline", updateDate = "1h ago", readTime = "3", isPremium = true, mediaType = "Video"))

        assertEquals("World", card.categoryView.text.toString())
        assertEquals("Headline", card.titleView.text.toString())
        assertEquals("1h ago", card.dateView.text.toString())
        assertEquals("3 min read", card.minReadView.text.toString())
        assertEquals(View.VISIBLE, card.premiumLabelView.visibility)
        assertEquals(View.VISIBLE, card.videoImg?.visibility)
    }

    @Test
    fun hidesWhatTheFeedLeavesOutButKeepsTheCategorySpace() {
        card.render(CardData(styleData = StyleData(displayDate = false)))

        assertEquals(View.GONE, card.dateView.visibility)
        assertEquals(View.INVISIBLE, card.categoryView.visibility)
        assertEquals(View.GONE, card.minReadView.visibility)
        assertEquals(View.GONE, card.premiumLabelView.visibility)
    }

    @Test
    fun aReusedCardShowsTheReadTimeOfItsNextArticle() {
        card.render(CardData(title = "No read time"))
        assertEquals(View.GONE, card.minReadView.visibility)
        assertEquals(View.GONE, card.timeSeparator.visibility)

        card.render(CardData(title = "Headline", readTime = "3"))

        assertEquals(View.VISIBLE, card.minReadView.visibility)
        assertEquals("3 min read", card.minReadView.text.toString())
        assertEquals(View.VISIBLE, card.timeSeparator.visibility)
    }
}
