/*
 * Shows one downloaded row's displayDate as its title and reports taps on its delete control to
 * the listener.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewholders

import android.view.View
import sg.com.selsadex.app.databinding.ItemDownloadedPdfBinding
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.listeners.OnPdfDownloadedClickListener
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

internal class DownloadedPdfViewHolder(
    private val binding: ItemDownloadedPdfBinding,
    private val listener: OnPdfDownloadedClickListener?
) : BaseDownloadedPdfViewHolder(binding.root), View.OnClickListener {
    /**
     * Replaced on every bind, so after recycling a tap reports the row now shown.
     */
    lateinit var data: DownloadedPdfData
    init {
        binding.txtDelete.setOnClickListener(this)
    }
    override fun bind(data: DownloadedPdfData) {
        this.data = data
        binding.txtTitle.text = data.displayDate
    }
    override fun onClick(view: View) {
        // Reports the holder's current layout position with the row; with no listener the tap is
        // ignored.
        listener?.onDelete(this.layoutPosition, data)
    }
}
