package sg.com.selsadex.appbt.views.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.views.ZbImageCardView
import sg.com.selsadex.android.card.views.ZbRegularArticleCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.BaseCardViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ZbStackImageViewHolder
import sg.com.selsadex.appbt.views.feed.viewholders.ZbStackRegularViewHolder
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * The articles of a ZB stack card: the first as an image card, the others as regular article cards; clicks report
 * the stack row's position and the article's.
 */
class ZbStackAdapter(
    private val parentPosition: Int,
    private val childClickListener: OnFeedAdapterChildClickListener?
) : RecyclerView.Adapter<BaseCardViewHolder>() {

    private val items = mutableListOf<CardData>()

    fun setAll(list: List<CardData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_IMAGE else TYPE_REGULAR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardViewHolder =
        if (viewType == TYPE_IMAGE) {
            ZbStackImageViewHolder(ZbImageCardView(parent.context), parentPosition, childClickListener)
        } else {
            ZbStackRegularViewHolder(ZbRegularArticleCardView(parent.context), parentPosition, childClickListener)
        }

    override fun onBindViewHolder(holder: BaseCardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    private companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_REGULAR = 1
    }
}
