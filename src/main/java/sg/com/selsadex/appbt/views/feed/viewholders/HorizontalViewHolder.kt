/*
 * Binds a horizontally scrolling row of cards inside the feed, with an optional title and footer
 * taken from cardDataListExtra. accept gives visitors double dispatch onto this concrete type.
 * Each bind builds a fresh HorizontalAdapter that carries this row's layoutPosition and the child
 * listener, attaches it to the view, and then fills it with the list.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.HorizontalView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.feed.adapters.HorizontalAdapter
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData

class HorizontalViewHolder(
    val view: HorizontalView,
    private val childClickListener: OnFeedAdapterChildClickListener? = null,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseViewHolder(view) {

    override fun accept(v: ViewHolderVisitor) {
        v.visit(this)
    }

    override fun bind(list: List<CardData>) {
        val adapter = HorizontalAdapter(layoutPosition, childClickListener)
        view.setAdapter(adapter)
        // When cardDataListExtra is null, the title and footer keep whatever visibility they had
        // before, which matters for recycled holders.
        cardDataListExtra?.let { cardDataListExtra ->
            if (cardDataListExtra.title.isNotEmpty()) {
                view.getTitle().visibility = View.VISIBLE
                view.getTitle().text = cardDataListExtra.title
            } else {
                view.getTitle().visibility = View.GONE
            }
            if (cardDataListExtra.cardFooter.text.isNotEmpty()) {
                view.getFooterLayout().visibility = View.VISIBLE
                view.getFooter().text = cardDataListExtra.cardFooter.text
                view.getFooter().visibility = View.VISIBLE
                view.getFooterArrow().visibility = View.VISIBLE
            } else {
                view.getFooterLayout().visibility = View.GONE
                view.getFooter().visibility = View.GONE
                view.getFooterArrow().visibility = View.GONE
            }
        }
        // The lambda reads layoutPosition when the footer is tapped, not at bind time. Setting it
        // again on each bind replaces the previous listener.
        view.getFooterLayout().setOnClickListener { clickListener?.rootClicked(layoutPosition) }
        adapter.setAll(list)
    }
}
