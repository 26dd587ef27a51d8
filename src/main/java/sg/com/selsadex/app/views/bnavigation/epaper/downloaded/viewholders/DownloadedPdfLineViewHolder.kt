/*
 * Holds a divider row whose layout is static, so binding ignores the row data.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewholders

import android.view.View
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

internal class DownloadedPdfLineViewHolder(itemView: View) : BaseDownloadedPdfViewHolder(itemView) {
    override fun bind(data: DownloadedPdfData) {
        // Nothing to bind
    }
}
