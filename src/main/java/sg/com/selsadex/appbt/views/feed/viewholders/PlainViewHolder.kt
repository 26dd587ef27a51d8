/*
 * Shows a plain card in the feed and turns taps on it into feed-level events keyed by the holder's
 * layout position. The holder registers itself as the click handler for the card root and three
 * child views, then routes each tap by which view was hit. If no listener is given, taps are
 * ignored.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.PlainCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.platformdata.models.cards.CardData

class PlainViewHolder(
    view: PlainCardView,
    val clickListener: OnFeedAdapterClickListener? = null
) : BaseCardViewHolder(view), View.OnClickListener {

    val cardView: PlainCardView = view

    init {
        // The root and each child view share this holder as handler, so onClick must tell them
        // apart by identity.
        cardView.setOnClickListener(this)
        cardView.bookmarkView.setOnClickListener(this)
        cardView.shareView.setOnClickListener(this)
        // Category text is forced to upper case at creation, so it stays upper case whatever text
        // render sets later.
        cardView.categoryView.setAllCaps(true)
        cardView.categoryView.setOnClickListener(this)
    }

    override fun bind(data: CardData) {
        cardView.render(data)
    }

    override fun onClick(v: View) {
        // A view that matches none of the three child views is the card root, which falls to
        // rootClicked.
        when (v) {
            cardView.bookmarkView ->
                clickListener?.bookmarkClicked(layoutPosition)
            cardView.shareView ->
                clickListener?.shareClicked(layoutPosition)
            cardView.categoryView ->
                clickListener?.categoryClicked(layoutPosition)
            else ->
                clickListener?.rootClicked(layoutPosition)
        }
    }
}
