/*
 * Gives all three row holders one bind entry point, so the adapter can bind any row without
 * knowing its kind.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

internal abstract class BaseDownloadedPdfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: DownloadedPdfData)
}
