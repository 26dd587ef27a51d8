package callbacks

import android.app.Activity
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailView
import com.valtalia.lib.enews.R
import java.lang.ref.WeakReference

/**
 * Posted when the thumbnail file of the row's right page has been downloaded: loads it while the
 * activity is open, then stops listening for files once the row has all it needs.
 */
class ModuleDefinitionsD(private val view: ThumbnailView, private val activity: WeakReference<Activity>) : Runnable {
    override fun run() {
        val host = activity.get() ?: return
        if (host.isFinishing) return
        view.loadThumbnail(view.issue, view.rightPageIndex, R.id.rightImageView)
        ThumbnailView.releaseFileListenerIfIdle(view)
    }
}
