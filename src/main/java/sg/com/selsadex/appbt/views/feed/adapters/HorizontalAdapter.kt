package sg.com.selsadex.appbt.views.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.databinding.ItemHorizontalFeedCardBinding
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.HorizontalChildViewHolder
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * The cards of a horizontal feed row, each an item_horizontal_feed_card whose clicks report the row's position and
 * the card's.
 */
class HorizontalAdapter(
    private val parentPosition: Int,
    private val childClickListener: OnFeedAdapterChildClickListener?
) : RecyclerView.Adapter<HorizontalChildViewHolder>() {

    private val items = mutableListOf<CardData>()

    fun setAll(list: List<CardData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalChildViewHolder =
        HorizontalChildViewHolder(
            ItemHorizontalFeedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            parentPosition,
            childClickListener
        )

    override fun onBindViewHolder(holder: HorizontalChildViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
