/*
 * Shows a mixed list of section headers and recommendation cards in a RecyclerView. setAll
 * replaces the whole list and redraws everything. getItemViewType reports each entry's card type
 * as an integer, and onCreateViewHolder turns that integer back into a header holder or an item
 * holder. onBindViewHolder then hands the entry at that position to its holder.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.AdChoiceClickListener
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.ItemViewHolder
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.OutbrainBaseViewHolder
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.OutbrainCardView
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.OutbrainHeaderCardView
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.OutbrainHeaderViewHolder
import android.view.ViewGroup

class OutbrainFeedAdapter : RecyclerView.Adapter<OutbrainBaseViewHolder>() {
    private val recommendations: ArrayList<OutbrainRecommended> = arrayListOf()
    /**
     * Both listeners are read only when an item holder is created, so they must be set before the
     * list is shown; holders already built keep the value current at that time, possibly null.
     */
    private var clickListener: OutbrainClickListener? = null
    private var adChoiceClickListener: AdChoiceClickListener? = null

    fun setAdChoiceClickListener(listener: AdChoiceClickListener) {
        adChoiceClickListener = listener
    }

    fun setAll(recommendedList: List<OutbrainRecommended>) {
        recommendations.clear()
        recommendations.addAll(recommendedList)
        notifyDataSetChanged()
    }

    fun setOnAdapterClickListener(listener: OutbrainClickListener) {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: OutbrainBaseViewHolder, position: Int) {
        holder.bind(recommendations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutbrainBaseViewHolder {
        // Only HEADER gets the header holder; DEFAULT, ITEM and ITEM_IMAGE all share the item
        // holder.
        return when (OBCardType.toType(viewType)) {
            OBCardType.HEADER -> {
                OutbrainHeaderViewHolder(OutbrainHeaderCardView(parent.context))
            }
            else -> {
                ItemViewHolder(OutbrainCardView(parent.context), clickListener, adChoiceClickListener)
            }
        }
    }

    override fun getItemCount(): Int = recommendations.size

    override fun getItemViewType(position: Int): Int = recommendations[position].type.toInt()
}
