package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners

import android.view.View
import sg.com.selsadex.appbt.R
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData

/**
 * Taps on the latest (main) cover: its image opens the issue, its button downloads it or, in
 * delete mode, deletes it, and the try-again button loads the covers again.
 */
class MainCoverListener(private val callback: OnCoverClickListener) : View.OnClickListener {

    /** The main cover shown; taps on the image or button before it is set are ignored. */
    var coverData: CoverData? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_try_again -> callback.onClick(Unit)
            R.id.imgCover -> coverData?.let { callback.imageClicked(it) }
            R.id.btnMainCoverEpaperControl -> coverData?.let {
                if (it.download.status == Status.DELETE) callback.deleteClicked(it) else callback.downloadClicked(it)
            }
        }
    }
}
