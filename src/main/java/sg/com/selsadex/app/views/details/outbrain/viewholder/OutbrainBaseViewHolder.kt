/*
 * Base RecyclerView holder whose subclasses each render one recommendation through bind.
 */
package sg.com.selsadex.app.views.details.outbrain.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.views.details.outbrain.OutbrainRecommended

abstract class OutbrainBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  abstract fun bind(recommendation: OutbrainRecommended)
}
