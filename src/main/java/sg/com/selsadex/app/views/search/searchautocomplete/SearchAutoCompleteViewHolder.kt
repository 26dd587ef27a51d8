/*
 * Holds one autocomplete row, showing a suggestion's headline and forwarding taps on the row to
 * the shared listener.
 */
package sg.com.selsadex.app.views.search.searchautocomplete

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.R
import sg.com.selsadex.network.model.SearchAutoCompleteData

class SearchAutoCompleteViewHolder(
    view: View,
    val listener: SearchAutoCompleteListener
) : RecyclerView.ViewHolder(view) {

    /**
     * The text view is looked up once per holder and reused across rebinds.
     */
    private val inputSearchView: AppCompatTextView = view.findViewById(R.id.inputSearch)

    fun bind(data: SearchAutoCompleteData) {
        inputSearchView.text = data.headline
        // The click handler is replaced on every bind, so a recycled row always reports the data
        // it currently shows.
        itemView.setOnClickListener {
            listener.onSearchResultClicked(data)
        }
    }
}
