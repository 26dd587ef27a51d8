/*
 * Shows one e-paper cover in a RecyclerView: bind keeps the CoverData, lets CoverUtil draw the
 * image and control button, and fills in the date. Taps on the image or control button go to the
 * OnCoverClickListener with the kept data. Download progress goes straight to the control button.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.databinding.ItemEpaperCoverBinding
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.OnCoverClickListener
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.reformatDate

abstract class BaseCoverViewHolder(
    val binding: ItemEpaperCoverBinding,
    val listener: OnCoverClickListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, CoverViewHolderInterface {

    private var coverData: CoverData? = null

    init {
        binding.imgCover.setOnClickListener(this)
        binding.btnItemCoverEpaperControl.setOnClickListener(this)
    }

    override fun bind(data: CoverData) {
        coverData = data
        CoverUtil.displayCover(data, binding.imgCover, binding.btnItemCoverEpaperControl)
        binding.txtDate.text = parseDate(data)
    }

    override fun onClick(v: View) {
        // Taps before the first bind find no data and do nothing.
        coverData?.let {
            when (v) {
                binding.imgCover -> listener.imageClicked(it)
                binding.btnItemCoverEpaperControl -> {
                    // The control button does two jobs: a DELETE status asks the listener to
                    // delete, and any other status asks it to download.
                    if (it.download.status == Status.DELETE) listener.deleteClicked(it)
                    else listener.downloadClicked(it)
                }
            }
        }
    }

    override fun parseDate(data: CoverData) =
        data.date.reformatDate(FormatPattern.YearMonthDay, FormatPattern.EPaperCover)

    override fun updateProgress(current: Long, total: Long) =
        CoverUtil.updateCoverProgress(binding.btnItemCoverEpaperControl, current, total)
}
