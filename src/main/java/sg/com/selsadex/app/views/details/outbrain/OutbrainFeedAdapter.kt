/*
 * Backs a RecyclerView of Outbrain recommendations. setAll replaces the whole list and redraws it,
 * each item's type picks either a header or a card view holder, and each holder is bound to its
 * item. The click and ad-choice listeners are only handed to card holders when those holders are
 * created, so holders made before the setters are called keep null listeners.
 */
package sg.com.selsadex.app.views.details.outbrain

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.utils.FontSizeUtil
import sg.com.selsadex.app.views.details.outbrain.viewholder.AdChoiceClickListener
import sg.com.selsadex.app.views.details.outbrain.viewholder.ItemViewHolder
import sg.com.selsadex.app.views.details.outbrain.viewholder.OutbrainBaseViewHolder
import sg.com.selsadex.app.views.details.outbrain.viewholder.OutbrainCardView
import sg.com.selsadex.app.views.details.outbrain.viewholder.OutbrainHeaderCardView
import sg.com.selsadex.app.views.details.outbrain.viewholder.OutbrainHeaderViewHolder
import sg.com.selsadex.appbt.views.details.outbrain.OBCardType

class OutbrainFeedAdapter : RecyclerView.Adapter<OutbrainBaseViewHolder>() {

    private var clickListener: OutbrainClickListener? = null
    private var adChoiceClickListener: AdChoiceClickListener? = null
    private val items = ArrayList<OutbrainRecommended>()

    override fun onBindViewHolder(holder: OutbrainBaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * viewType comes from getItemViewType, which applies toInt() to the item's type; any type
     * other than HEADER falls back to a card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutbrainBaseViewHolder = when(OBCardType.toType(viewType)) {
        OBCardType.HEADER -> {
            OutbrainHeaderViewHolder(OutbrainHeaderCardView(parent.context))
        }
        else -> ItemViewHolder(OutbrainCardView(parent.context), clickListener, adChoiceClickListener)
    }.apply {
        // Every new holder's item view goes through FontSizeUtil once, before its first bind.
        FontSizeUtil.updateNativeLayoutWithNewFontSize(this.itemView)
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = items[position].type.toInt()

    fun setAdChoiceClickListener(listener: AdChoiceClickListener) {
        adChoiceClickListener = listener
    }

    fun setAll(recommendedList: List<OutbrainRecommended>) {
        items.clear()
        items.addAll(recommendedList)
        notifyDataSetChanged()
    }

    fun setOnAdapterClickListener(listener: OutbrainClickListener) {
        clickListener = listener
    }

}
