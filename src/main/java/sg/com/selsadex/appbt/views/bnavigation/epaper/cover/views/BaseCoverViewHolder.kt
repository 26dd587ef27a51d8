/*
 * Shows one past cover in the drawer list and turns taps on its image or control button into
 * listener calls. bind stores the cover that onClick later reads, so taps before the first bind do
 * nothing. A button tap picks delete or download from the cover's download status at the moment of
 * the tap.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.DateUtils
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.OnCoverClickListener
import sg.com.selsadex.app.views.bnavigation.epaper.views.CoverEpaperControlButton
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData

abstract class BaseCoverViewHolder(val view: View,
                                   val listener: OnCoverClickListener)
    : RecyclerView.ViewHolder(view), View.OnClickListener, CoverViewHolderInterface {

    /**
     * Replaced on each bind as the RecyclerView reuses this holder for other rows.
     */
    private var currentData: CoverData? = null

    /**
     * The holder is the click listener for both views, and onClick tells them apart by view
     * identity.
     */
    init {
        view.findViewById<ImageView>(R.id.imgCover).setOnClickListener(this)
        view.findViewById<CoverEpaperControlButton>(R.id.btnItemCoverEpaperControl).setOnClickListener(this)
    }

    override fun bind(data: CoverData) {
        currentData = data

        val imgCoverView = view.findViewById<ImageView>(R.id.imgCover)
        val btnCoverControl = view.findViewById<CoverEpaperControlButton>(R.id.btnItemCoverEpaperControl)

        CoverUtil.displayCover(data, imgCoverView, btnCoverControl)

        view.findViewById<TextView>(R.id.txtDate).text = parseDate(data)
    }

    override fun updateProgress(current: Long, total: Long) {
        val btnCoverControl = view.findViewById<CoverEpaperControlButton>(R.id.btnItemCoverEpaperControl)

        // Only the button changes; the image and date text are left as bound.
        CoverUtil.updateCoverProgress(btnCoverControl, current, total)
    }

    override fun onClick(v: View) {

        currentData?.let {

            // Compares references against the views found under this row's own root.
            if (v == view.findViewById<ImageView>(R.id.imgCover)) {

                listener.imageClicked(it)

            } else if (v == view.findViewById<CoverEpaperControlButton>(R.id.btnItemCoverEpaperControl)) {

                // A DELETE status sends the tap to deleteClicked; every other status sends it to
                // downloadClicked.
                if (it.download.status == Status.DELETE) {
                    listener.deleteClicked(it)
                } else {
                    listener.downloadClicked(it)
                }

            }

        }
    }

    override fun parseDate(data: CoverData): String {
        return DateUtils.parseCoverDate(data.date)
    }
}
