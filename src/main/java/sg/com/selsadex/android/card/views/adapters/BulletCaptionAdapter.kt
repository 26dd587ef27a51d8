/*
 * Shows a list of strings in a RecyclerView, one bullet-text row per string. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder hands the string at that position to
 * ViewHolder.bind, which writes it into the row's caption view.
 */
package sg.com.selsadex.android.card.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitTextView

/**
 * items is a public var, and assigning a new list raises no change notification by itself.
 */
open class BulletCaptionAdapter(var items: List<String>) :
    RecyclerView.Adapter<BulletCaptionAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.gambit_item_bullet_text, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: String) {
            itemView.findViewById<GambitTextView>(R.id.textViewBulletCaption).text = item
        }
    }

}
