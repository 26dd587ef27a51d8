/*
 * Declares the screen operations that the activity and its state observer call; in the
 * implementation shown, the other calls act on the view that inflate returns.
 */
package sg.com.selsadex.app.views.urlPdf

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import sg.com.selsadex.dalvovik.models.PageDownload

interface UrlPdfActivityView {
    fun inflate(activity: FragmentActivity, savedInstanceState: Bundle?): View?

    fun updateProgress(progress: Float)

    fun displayPdf(pageDownload: PageDownload)

    fun displayError()

    fun onBackPressed(func: () -> Unit)
}
