/*
 * Keeps its own list of past covers and redraws rows as their download status or progress changes.
 * setAll replaces the whole list. updateRemovableStatus switches every cover between COMPLETED and
 * DELETE when delete mode is turned on or off. updateStatus and updateProgress find a cover by its
 * date string and refresh only that row, and progress reaches the holder as a payload rather than
 * a full bind.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverViewHolder
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.OnCoverClickListener
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData

/**
 * The past covers in the bottom sheet. In delete mode a downloaded cover shows as deletable.
 */
class CoverDrawerAdapter(private val listener: OnCoverClickListener) : RecyclerView.Adapter<CoverViewHolder>() {

    /**
     * addAll copies references, so the status writes below change the same CoverData objects that
     * were passed to setAll.
     */
    private val covers = mutableListOf<CoverData>()

    fun setAll(list: List<CoverData>) {
        covers.clear()
        covers.addAll(list)
        notifyDataSetChanged()
    }

    fun updateRemovableStatus(isDeletable: Boolean) {
        // Every cover goes through removableStatus, so only COMPLETED and DELETE entries can
        // change here.
        covers.forEach { it.download.status = removableStatus(it.download.status, isDeletable) }
        notifyDataSetChanged()
    }

    /**
     * Only the first cover with this date is updated, and an unknown date does nothing. The new
     * status also passes through removableStatus, so a download that completes while delete mode
     * is on shows as DELETE at once.
     */
    fun updateStatus(date: String, status: Status, isDeletable: Boolean) {
        val position = covers.indexOfFirst { it.date == date }
        if (position < 0) return
        covers[position].download.status = removableStatus(status, isDeletable)
        notifyItemChanged(position)
    }

    /**
     * Nothing is stored here; the bytes only reach the row as a payload, so a later full bind
     * shows whatever the CoverData holds.
     */
    fun updateProgress(date: String, currentByte: Long, totalByte: Long) {
        val position = covers.indexOfFirst { it.date == date }
        if (position >= 0) notifyItemChanged(position, Progress(currentByte, totalByte))
    }

    /**
     * For example, (COMPLETED, true) gives DELETE and (DELETE, false) gives COMPLETED; every other
     * pair keeps its status.
     */
    private fun removableStatus(status: Status, isDeletable: Boolean): Status = when {
        isDeletable && status == Status.COMPLETED -> Status.DELETE
        !isDeletable && status == Status.DELETE -> Status.COMPLETED
        else -> status
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder =
        CoverViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_epaper_cover, parent, false), listener)

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        holder.bind(covers[position])
    }

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload counts, so the newest progress wins when updates are merged. An
        // empty payload list, or a last payload that is not Progress, falls back to a full bind.
        val progress = payloads.lastOrNull() as? Progress
        if (progress != null) holder.updateProgress(progress.current, progress.total) else onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int = covers.size

    private class Progress(val current: Long, val total: Long)
}
