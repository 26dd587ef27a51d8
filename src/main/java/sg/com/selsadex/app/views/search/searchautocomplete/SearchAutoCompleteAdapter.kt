/*
 * Shows autocomplete suggestions in a RecyclerView, one row per item in the current list. Each row
 * is inflated from the autocomplete item layout and gets a view holder that shares the adapter's
 * single click listener. Binding hands the item at that position to the holder.
 */
package sg.com.selsadex.app.views.search.searchautocomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.R
import sg.com.selsadex.network.model.SearchAutoCompleteData

class SearchAutoCompleteAdapter(
    var list: List<SearchAutoCompleteData>,
    var listener: SearchAutoCompleteListener
) :
    RecyclerView.Adapter<SearchAutoCompleteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAutoCompleteViewHolder {
        return SearchAutoCompleteViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_search_autocomplete,
                parent,
                false
            ), listener
        )
    }

    override fun onBindViewHolder(holder: SearchAutoCompleteViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Swaps in the whole list and redraws every row. Assigning the public list property directly
     * skips this refresh, so the rows can show stale data.
     */
    fun update(list: List<SearchAutoCompleteData>) {
        this.list = list
        notifyDataSetChanged()
    }
}
