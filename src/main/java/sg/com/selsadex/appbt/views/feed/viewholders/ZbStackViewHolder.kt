/*
 * Binds a stacked feed card. Each bind builds a fresh ZbStackAdapter for the child cards, sets the
 * title and footer from cardDataListExtra, and points the footer tap at the row click listener.
 * The adapter is filled with the given list last.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.ZbStackCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.feed.adapters.ZbStackAdapter
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * childClickListener goes to the child adapter for taps on items inside the stack; clickListener
 * is used only for the footer tap.
 */
class ZbStackViewHolder(
    private val stackCardView: ZbStackCardView,
    private val childClickListener: OnFeedAdapterChildClickListener? = null,
    private val clickListener: OnFeedAdapterClickListener? = null
) : BaseViewHolder(stackCardView) {

    override fun bind(list: List<CardData>) {
        // layoutPosition is passed as an Int, so the adapter keeps the position from bind time,
        // not the one at click time.
        val adapter = ZbStackAdapter(layoutPosition, childClickListener)
        stackCardView.adapter = adapter
        // When cardDataListExtra is null, this block is skipped and the title and footer keep the
        // visibility they already had.
        cardDataListExtra?.let {
            if (it.title.isNotEmpty()) {
                stackCardView.title.visibility = View.VISIBLE
                stackCardView.title.text = it.title
            } else {
                stackCardView.title.visibility = View.GONE
            }
            // The footer row, its text and its arrow are shown or hidden together, depending only
            // on whether the footer text is empty.
            if (it.cardFooter.text.isNotEmpty()) {
                stackCardView.footerLayout.visibility = View.VISIBLE
                stackCardView.footer.visibility = View.VISIBLE
                stackCardView.footerArrow.visibility = View.VISIBLE

                stackCardView.footer.text = it.cardFooter.text
            } else {
                stackCardView.footerLayout.visibility = View.GONE
                stackCardView.footer.visibility = View.GONE
                stackCardView.footerArrow.visibility = View.GONE
            }
        }
        // The listener is set again on every bind. It reads layoutPosition when the click happens;
        // the row's click opens its footer's link.
        stackCardView.footerLayout.setOnClickListener {
            clickListener?.rootClicked(layoutPosition)
        }
        adapter.setAll(list)
    }

    override fun accept(v: ViewHolderVisitor) {
    }

}
