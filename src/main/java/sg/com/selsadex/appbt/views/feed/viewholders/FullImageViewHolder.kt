/*
 * Binds full-image cards and forwards taps to an optional listener, keyed by the holder's
 * layoutPosition. The constructor wires the root, bookmark, share and category views to one
 * handler. bind renders the data and then applies overrides, and subclasses build on this by
 * calling super.bind first.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.graphics.Color
import android.view.View
import sg.com.selsadex.android.card.views.FullImageCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.platformdata.models.cards.CardData

open class FullImageViewHolder(
    private val cardView: FullImageCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(cardView), View.OnClickListener {
    init {
        cardView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
        cardView.categoryView.isAllCaps = true
        cardView.categoryView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        cardView.render(data)

        // An empty colour string keeps whatever background render left. A non-empty one must parse
        // as a colour, or parseColor throws.
        if (data.styleData.categoryBackgroundColor.isNotEmpty()) {
            cardView.categoryView
                .setBackgroundColor(Color.parseColor(data.styleData.categoryBackgroundColor))
        }

        if (!Utils.isTablet()) {
            cardView.premiumTxt.setTextColor(Color.WHITE)
        }

        // The arrow is hidden on every bind, so a subclass that wants it shown must set it after
        // super.bind.
        cardView.rightArrow.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // The checks run top to bottom, and any other registered view, which here is the card
        // root, counts as a root click.
        when {
            v == cardView.bookmarkView -> clickListener?.bookmarkClicked(layoutPosition)
            v == cardView.shareView -> clickListener?.shareClicked(layoutPosition)
            v == cardView.categoryView -> clickListener?.categoryClicked(layoutPosition)
            else -> clickListener?.rootClicked(layoutPosition)
        }
    }
}
