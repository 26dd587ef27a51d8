/*
 * Shows the downloaded issues in a RecyclerView through a ListAdapter, which uses DiffUtil to
 * decide which rows to rebind. Each IssueItem's type selects either a publication header row or an
 * issue row. convertDateString turns yyyy-MM-dd strings into a day, short month and year form for
 * display. Issue rows drop their download listeners when recycled, so a reused row stops following
 * the issue it showed before.
 */
package com.valtalia.administration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.administration.databinding.IssueItemViewBinding
import com.valtalia.administration.databinding.IssuePublicationHeaderViewBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun convertDateString(inputDateString: String): String {
    // The input pattern has no locale, while the output uses the device locale for the month name.
    // Any string the parser rejects is returned unchanged after its stack trace is printed.
    val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val targetFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    var formatedDate: Date? = null
    try {
        formatedDate = originalFormat.parse(inputDateString)
        return targetFormat.format(formatedDate)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return inputDateString
}

/**
 * The downloaded issues list: a header row per publication, then a row per issue that shows its
 * date, size, cover and download progress and hands taps to [listener].
 */
class DownloadedAdapter(private val listener: IssueItemAdapterListener) :
    ListAdapter<IssueItem, RecyclerView.ViewHolder>(IssueItemDiff) {

    enum class ItemType { HEADER, ITEM }

    private class HeaderVH(val binding: IssuePublicationHeaderViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The view type is the enum ordinal. onCreateViewHolder maps HEADER to the header holder and
     * every other type to the issue holder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ItemType.HEADER.ordinal) {
            HeaderVH(IssuePublicationHeaderViewBinding.inflate(inflater, parent, false))
        } else {
            DownloadedIssueVH(IssueItemViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A header only shows the title, and an issue row binds itself and receives the listener
        // for taps.
        when (holder) {
            is HeaderVH -> holder.binding.txtIssuePubName.text = item.title
            is DownloadedIssueVH -> holder.bind(item, listener)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Drops the download listeners before the holder is reused for a different issue.
        if (holder is DownloadedIssueVH) holder.removeAllDownloadListener()
    }

    /** The row stops following its issue's download. */
    fun removeDownloadListener(holder: DownloadedIssueVH) = holder.removeAllDownloadListener()

    companion object {
        const val DEFAULT_SPAN_SIZE_FOR_ITEM = 1
    }

    private object IssueItemDiff : DiffUtil.ItemCallback<IssueItem>() {
        /**
         * Rows are matched by id. A change confined to fields outside this content check, such as
         * download progress, does not make DiffUtil rebind the row.
         */
        override fun areItemsTheSame(oldItem: IssueItem, newItem: IssueItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: IssueItem, newItem: IssueItem) =
            oldItem.issueId == newItem.issueId && oldItem.title == newItem.title && oldItem.size == newItem.size &&
                oldItem.isSelected == newItem.isSelected && oldItem.isLocked == newItem.isLocked
    }
}
