package sg.com.selsadex.appbt.views.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.views.SwipeCardChildView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.SwipeCardChildViewHolder
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * The cards of a swipe-card feed row; each card's click reports the row's position and the card's.
 */
class SwipeCardAdapter(
    private val childClickListener: OnFeedAdapterChildClickListener?
) : RecyclerView.Adapter<SwipeCardChildViewHolder>() {

    private val items = mutableListOf<CardData>()
    private var parentPosition = 0

    fun setAll(list: List<CardData>, parentPosition: Int) {
        this.parentPosition = parentPosition
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeCardChildViewHolder =
        SwipeCardChildViewHolder(parentPosition, SwipeCardChildView(parent.context), childClickListener)

    override fun onBindViewHolder(holder: SwipeCardChildViewHolder, position: Int) {
        holder.parentPosition = parentPosition
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
