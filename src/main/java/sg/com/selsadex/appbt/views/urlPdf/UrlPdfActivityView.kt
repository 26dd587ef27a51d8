/*
 * Contract the activity drives: inflate first, then wire the back action, then show a PDF, an
 * error or download progress.
 */
package sg.com.selsadex.appbt.views.urlPdf

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import sg.com.selsadex.dalvovik.models.PageDownload

interface UrlPdfActivityView {
    fun inflate(activity: FragmentActivity, savedInstanceState: Bundle?): View?
    fun onBackPressed(func: () -> Unit)
    fun displayPdf(pageDownload: PageDownload)
    fun displayError()
    fun updateProgress(progress: Float)
}
