/*
 * Wraps a regular article card in a swipe layout for bookmark lists and turns a full swipe into a
 * left-swipe callback. render closes the swipe layout, delegates to the nested
 * RegularArticleCardView and then overwrites its date text. SwipeActionsForwarder sits between
 * SwipeLayout and the caller's OnCardSwipedListener, and setOnCardSwipedListener connects the two.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.listeners.OnCardSwipedListener
import sg.com.selsadex.android.card.views.swipelayout.SwipeLayout
import sg.com.selsadex.platformdata.models.cards.CardData

@StabilityInferred(parameters = 0)
class BookmarkCardView: BaseCardView {
    /**
     * Closes the swipe layout, registers the single forwarder created with this card, then points
     * that forwarder at the new listener; calling this again replaces the earlier listener.
     */
    fun setOnCardSwipedListener(listener: OnCardSwipedListener) {
        with(swipeLayout) {
            close(false)
            setOnActionsListener(swipeActionsListener)
        }
        swipeActionsListener.cardSwipedListener = listener
    }

    val imageViewDelete: GambitImageView
        get() = findViewById(R.id.imageViewDelete)
    val draggedView: ConstraintLayout
        get() = findViewById(R.id.layoutDraggedItem)
    val swipeLayout: SwipeLayout
        get() = findViewById(R.id.swipeLayout)
    override val shareView: GambitImageButton
        get() = findViewById(R.id.imageViewShare)
    override val bookmarkView: GambitImageButton
        get() = findViewById(R.id.imageViewBookmark)

    val swipeActionsListener = SwipeActionsForwarder()

    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    /**
     * This constructor is used by android xml layout inflater
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.gambit_card_bookmark, this)
    }

    override fun render(data: CardData) {
        // Closing first means a card reused for new data does not keep an earlier open swipe
        // state. BaseCardView.render is not called, so all content comes from the nested card.
        swipeLayout.close(false)
        findViewById<RegularArticleCardView>(R.id.viewRegularArticleCard).apply {
            render(data)
        }
        // An empty published date or the exact string "Jan 01, 1970" falls back to updateDate; any
        // other value is shown as is.
        if (data.publishedDate.isEmpty() || data.publishedDate == "Jan 01, 1970") {
            findViewById<RegularArticleCardView>(R.id.viewRegularArticleCard).dateView.text = data.updateDate
        } else {
            findViewById<RegularArticleCardView>(R.id.viewRegularArticleCard).dateView.text = data.publishedDate
        }
    }

    class SwipeActionsForwarder : SwipeLayout.SwipeActionsListener {

        /**
         * Stays null until setOnCardSwipedListener runs, so swipes before that call are dropped.
         */
        var cardSwipedListener: OnCardSwipedListener? = null

        override fun onClose() {
            // Not required
        }

        override fun onOpen(position: Int, fullOpen: Boolean) {
            // Only a full open at position 1 is forwarded as a left swipe
            when (position) {
                1 -> {
                    if (fullOpen) {
                        cardSwipedListener?.swipedLeft()
                    }
                }
            }
        }
    }

}
