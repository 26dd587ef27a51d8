/*
 * Shows a header row's publication icon from the row's headerImageResource.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.viewholders

import android.view.View
import android.widget.ImageView
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

internal class DownloadedPdfHeaderViewHolder(private val mView: View) : BaseDownloadedPdfViewHolder(mView) {
    override fun bind(data: DownloadedPdfData) {
        // If the inflated layout has no iconPublication view, binding does nothing.
        mView.findViewById<ImageView>(R.id.iconPublication)?.let {
            it.setImageResource(data.headerImageResource)
        }
    }
}
