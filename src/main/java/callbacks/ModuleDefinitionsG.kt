package callbacks

import android.app.Activity
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailView
import com.valtalia.lib.enews.R

/**
 * Posted when the row's right page has been downloaded: loads its thumbnail while the activity is
 * open, then stops listening for pages once the row has all it needs.
 */
class ModuleDefinitionsG(private val view: ThumbnailView, private val activity: Activity, private val pageIndex: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        view.loadThumbnail(view.issue, pageIndex, R.id.rightImageView)
        ThumbnailView.releasePageListenerIfIdle(view)
    }
}
