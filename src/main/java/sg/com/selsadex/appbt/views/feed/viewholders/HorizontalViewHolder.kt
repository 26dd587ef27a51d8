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

    /**
     * A new HorizontalAdapter is built on every bind. It captures the current layoutPosition as
     * the parent position its children report.
     */
    override fun bind(list: List<CardData>) {
        val adapter = HorizontalAdapter(layoutPosition, childClickListener)
        view.setAdapter(adapter)
        // Title and footer are touched only when cardDataListExtra is set. Otherwise they keep
        // whatever an earlier bind showed.
        cardDataListExtra?.let { cardDataListExtra ->
            if (cardDataListExtra.title.isNotEmpty()) {
                view.title.visibility = View.VISIBLE
                view.title.text = cardDataListExtra.title
            } else {
                view.title.visibility = View.GONE
            }
            if (cardDataListExtra.cardFooter.text.isNotEmpty()) {
                view.footerLayout.visibility = View.VISIBLE
                view.footer.text = cardDataListExtra.cardFooter.text
                view.footer.visibility = View.VISIBLE
                view.footerArrow.visibility = View.VISIBLE
            } else {
                view.footerLayout.visibility = View.GONE
                view.footer.visibility = View.GONE
                view.footerArrow.visibility = View.GONE
            }
        }
        // A footer tap reports the row itself through rootClicked, not as a child click.
        view.footerLayout.setOnClickListener { clickListener?.rootClicked(layoutPosition) }
        // Items are passed after setAdapter, so the fresh adapter receives them.
        adapter.setAll(list)
    }
}
