/*
 * Backs a thumbnail list with its own copy of the pages and one selected position. setAll replaces
 * the whole list, refresh redraws one page found by name, and selectedItem moves the highlight by
 * redrawing only the old and new rows.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnThumbnailClickListener
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.viewholders.ThumbnailViewHolder
import sg.com.selsadex.dalvovik.models.PageData

class DetailThumbnailAdapter(
    private val listener: OnThumbnailClickListener
) : RecyclerView.Adapter<ThumbnailViewHolder>() {

    private val pages: MutableList<PageData> = mutableListOf()

    /**
     * Starts at 0, so the first row is highlighted before any selectedItem call.
     */
    private var selectedPosition = 0

    fun refresh(data: PageData) {
        // Only the first page with a matching name is redrawn; if no name matches, nothing
        // happens.
        pages.forEachIndexed { index, pageData ->
            if (pageData.pageName == data.pageName) {
                notifyItemChanged(index)
                return
            }
        }
    }

    fun selectedItem(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position

        // Both rows are redrawn so the highlight moves; when they are equal, the same row is
        // simply redrawn twice.
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(position)
    }

    fun setAll(temp: List<PageData>) {
        pages.clear()
        pages.addAll(temp)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        return ThumbnailViewHolder.inflate(parent.context, parent, listener)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        pages[position].let { page ->
            holder.bind(page)
            holder.selectedItem(selectedPosition)
        }
    }

    override fun getItemCount(): Int = pages.size
}
