package callbacks

import android.view.View
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer

/**
 * A tap on a thumbnail's image opens its page in the container.
 */
class ModuleDefinitionsC(private val container: ThumbnailViewContainer, private val pageIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        container.onThumbnailClicked(pageIndex)
    }
}
