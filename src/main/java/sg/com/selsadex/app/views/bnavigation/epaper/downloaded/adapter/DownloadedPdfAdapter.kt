/*
 * Feeds the downloaded-PDF list from its own copy of the rows and picks a holder for each row by
 * that row's type. getItemViewType turns a row's type into an int, and onCreateViewHolder turns it
 * back through DownloadedAdapterType.fromInt to choose a header, line or item holder.
 * onBindViewHolder then hands the row to that holder's bind. Only item holders receive the click
 * listener.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.ItemDownloadedPdfBinding
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.listeners.OnPdfDownloadedClickListener
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.model.DownloadedAdapterType
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewholders.BaseDownloadedPdfViewHolder
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewholders.DownloadedPdfHeaderViewHolder
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewholders.DownloadedPdfLineViewHolder
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewholders.DownloadedPdfViewHolder

internal class DownloadedPdfAdapter : RecyclerView.Adapter<BaseDownloadedPdfViewHolder>() {
    /**
     * setAll replaces the whole contents, so the caller's list is copied rather than kept.
     */
    private val items = arrayListOf<DownloadedPdfData>()
    private var listener: OnPdfDownloadedClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDownloadedPdfViewHolder {
        return when (DownloadedAdapterType.fromInt(viewType)) {
            DownloadedAdapterType.HEADER -> DownloadedPdfHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.downloaded_pdf_header, parent, false)
            )
            DownloadedAdapterType.LINE -> DownloadedPdfLineViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.downloaded_pdf_line, parent, false)
            )
            else -> DownloadedPdfViewHolder(
                ItemDownloadedPdfBinding.inflate(LayoutInflater.from(parent.context),parent,false),
                listener
            )
        }
    }

    override fun onBindViewHolder(holder: BaseDownloadedPdfViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This int must come back through fromInt in onCreateViewHolder to choose the matching
        // layout.
        return items[position].type.toInt()
    }

    fun setAll(pdfList: List<DownloadedPdfData>) {
        items.clear()
        items.addAll(pdfList)
        // Full refresh with no diffing: every visible row is rebound, and an empty list leaves
        // zero items.
        notifyDataSetChanged()
    }

    fun setListener(listener: OnPdfDownloadedClickListener) {
        this.listener = listener
    }
}
