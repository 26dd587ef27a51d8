package callbacks

import android.graphics.Bitmap
import android.widget.ImageView
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailView
import com.valtalia.enews.model.Issue
import io.reactivex.functions.Consumer

/**
 * Shows a decoded thumbnail in its image view, which becomes the row's page image, and tells the bar
 * that a thumbnail image is set.
 */
class ModuleDefinitionsB(
    private val view: ThumbnailView,
    private val imageView: ImageView,
    private val issue: Issue,
    private val thumbnailName: String?,
    private val pageIndex: Int,
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        imageView.contentDescription = issue.pages[pageIndex].name
        view.pageImage = imageView
        view.container.onThumbnailImageSet()
    }
}
