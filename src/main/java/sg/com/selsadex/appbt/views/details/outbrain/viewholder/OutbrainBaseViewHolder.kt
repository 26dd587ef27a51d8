/*
 * Common holder type, so one adapter can bind both headers and items from the same recommendation
 * model.
 */
package sg.com.selsadex.appbt.views.details.outbrain.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.details.outbrain.OutbrainRecommended

abstract class OutbrainBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(recommendation: OutbrainRecommended)
}
