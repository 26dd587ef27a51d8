/*
 * Shows a list of cards as a stack by creating a ZbStackAdapter on each bind. The adapter gets
 * this holder's layout position, so child clicks can name the parent row.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import sg.com.selsadex.android.card.views.StackCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.adapters.ZbStackAdapter
import sg.com.selsadex.appbt.views.feed.viewholders.visitors.ViewHolderVisitor
import sg.com.selsadex.platformdata.models.cards.CardData

open class StackViewHolder(
    private val stackCardView: StackCardView,
    private val childClickListener: OnFeedAdapterChildClickListener? = null
) : BaseViewHolder(stackCardView) {

    override fun bind(list: List<CardData>) {
        // A fresh adapter replaces the previous one on every bind. It is attached to the view
        // before setAll hands it the list.
        val childAdapter = ZbStackAdapter(layoutPosition, childClickListener)
        stackCardView.adapter = childAdapter
        childAdapter.setAll(list)
    }

    override fun accept(v: ViewHolderVisitor) {}
}
