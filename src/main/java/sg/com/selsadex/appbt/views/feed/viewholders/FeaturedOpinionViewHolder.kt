/*
 * Binds an opinion card by passing the data straight to the card view, and turns taps into
 * listener calls keyed by the holder's layoutPosition. The card root, the bookmark view and the
 * share view all use this one click handler, so onClick tells them apart by identity. Any tap that
 * is not on bookmark or share is reported as a root click.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.FeaturedOpinionCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class FeaturedOpinionViewHolder(
    val cardView: FeaturedOpinionCardView,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(cardView), View.OnClickListener {
    init {
        cardView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    override fun onClick(v: View) {
        if (v == cardView.bookmarkView) {
            clickListener?.bookmarkClicked(layoutPosition)
        } else if (v == cardView.shareView) {
            clickListener?.shareClicked(layoutPosition)
        } else {
            clickListener?.rootClicked(layoutPosition)
        }
    }
}
