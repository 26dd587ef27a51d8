package callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailView
import com.valtalia.enews.model.Issue
import java.io.FileNotFoundException
import java.util.concurrent.Callable

/**
 * Decodes a page's thumbnail file for [view] at its thumbnail size, with the thumbnail overlay drawn
 * on it; a thumbnail not on disk yet fails (the view loads it again once it is downloaded).
 */
class ArticleDetailsWebViewCallbackProvider(
    private val view: ThumbnailView,
    private val thumbnailUri: Uri,
    private val issue: Issue,
    private val thumbnailName: String?,
    private val pageIndex: Int,
) : Callable<Bitmap> {
    override fun call(): Bitmap {
        val bitmap = BitmapFactory.decodeFile(thumbnailUri.path)
            ?: throw FileNotFoundException("No thumbnail $thumbnailName of page $pageIndex of issue ${issue.id}")
        val scaled = Bitmap.createScaledBitmap(bitmap, view.bitmapWidth.toInt(), view.bitmapHeight.toInt(), true)
        return view.addOverlay(scaled)
    }
}
