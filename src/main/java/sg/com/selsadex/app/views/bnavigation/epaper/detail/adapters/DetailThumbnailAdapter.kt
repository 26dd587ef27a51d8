/*
 * Shows one thumbnail per PageData in a RecyclerView and highlights the selected one. setAll
 * replaces the whole list, refresh redraws a single page matched by name, and selectedItem moves
 * the highlight by redrawing only the old and new rows.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnThumbnailClickListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.viewholders.ThumbnailViewHolder
import sg.com.selsadex.dalvovik.models.PageData

class DetailThumbnailAdapter(private val listener: OnThumbnailClickListener) :
        RecyclerView.Adapter<ThumbnailViewHolder>() {

    private val items = ArrayList<PageData>()
    /**
     * Index of the highlighted thumbnail, handed to every holder on bind so each row can compare
     * it with its own position.
     */
    internal var selectedPosition = 0

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.bind(items[position])
        holder.selectedItem(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        return ThumbnailViewHolder.inflate(parent.context, parent, listener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only the first entry with a matching pageName is redrawn; if no entry matches, nothing
     * happens.
     */
    fun refresh(data: PageData) {
        items.forEachIndexed { index, pageData ->
            if (pageData.pageName == data.pageName) {
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Both rows are notified so the old highlight clears, e.g. moving from 2 to 5 rebinds rows 2
     * and 5.
     */
    fun selectedItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
    }

    fun setAll(temp: List<PageData>) {
        items.clear()
        items.addAll(temp)
        notifyDataSetChanged()
    }
}
