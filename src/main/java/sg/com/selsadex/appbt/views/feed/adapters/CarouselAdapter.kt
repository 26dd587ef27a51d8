package sg.com.selsadex.appbt.views.feed.adapters

import android.view.ViewGroup
import sg.com.selsadex.android.card.views.CarouselView
import sg.com.selsadex.android.card.views.DiscoverCardView
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.views.feed.viewholders.CarouselChildViewHolder
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * The pages of a feed carousel row: a discover card per item, whose clicks report the row's position and the page's.
 */
class CarouselAdapter(
    private val parentPosition: Int,
    private val childClickListener: OnFeedAdapterChildClickListener?
) : CarouselView.Adapter<CarouselChildViewHolder>() {

    private val items = mutableListOf<CardData>()

    fun setAll(list: List<CardData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(container: ViewGroup): CarouselChildViewHolder =
        CarouselChildViewHolder(DiscoverCardView(container.context), parentPosition, childClickListener)

    override fun onBindViewHolder(holder: CarouselChildViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getCount(): Int = items.size
}
