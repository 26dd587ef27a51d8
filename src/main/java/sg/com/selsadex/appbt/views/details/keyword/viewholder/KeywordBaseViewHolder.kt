/*
 * Common parent letting an adapter bind any keyword row, whether header, item or footer, from a
 * KeywordItem.
 */
package sg.com.selsadex.appbt.views.details.keyword.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.details.keyword.KeywordItem

abstract class KeywordBaseViewHolder(view: View): RecyclerView.ViewHolder(view) {

    abstract fun bind(item: KeywordItem)
}
