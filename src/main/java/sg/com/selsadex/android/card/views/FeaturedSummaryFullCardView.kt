package sg.com.selsadex.android.card.views

import android.content.Context
import android.view.View
import clicklisteners.CardClickListener
import clicklisteners.CategoryClickListener
import clicklisteners.ShareClickListener
import clicklisteners.SignupClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Builds a full-image card that hides its background view after rendering. It gives the bookmark,
 * share and category views and the card itself separate click listeners, each built with the same
 * parent and layout positions.
 */
open class FeaturedSummaryFullCardView(context: Context) : FullImageCardView(context) {

    override fun render(data: CardData) {
        super.render(data)
        // This is set after super.render, so the background stays hidden whatever the base render
        // set, and INVISIBLE keeps its space.
        backgroundView.visibility = View.INVISIBLE
    }

    override fun setClickListener(viewListener: ViewListener, parentPosition: Int, layoutPosition: Int) {
        // A tap on the bookmark goes to a SignupClickListener.
        bookmarkView.setOnClickListener(SignupClickListener(viewListener, parentPosition, layoutPosition))
        shareView.setOnClickListener(ShareClickListener(viewListener, parentPosition, layoutPosition))
        categoryView.setOnClickListener(CategoryClickListener(viewListener, parentPosition, layoutPosition))
        // The listener for the whole card is set on this view.
        setOnClickListener(CardClickListener(viewListener, parentPosition, layoutPosition))
    }
}
