/*
 * Implements the PDF screen with one layout, switching between the PDF view and an error group.
 * rootView stays null until inflate runs, so any call made before then does nothing.
 */
package sg.com.selsadex.app.views.urlPdf

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity
import java.io.File
import sg.com.selsadex.app.R
import sg.com.selsadex.dalvovik.models.PageDownload
import sg.com.selsadex.dalvovik.views.pdf.PdfView

class UrlPdfViewImpl : UrlPdfActivityView {
    private var rootView: View? = null

    override fun inflate(activity: FragmentActivity, savedInstanceState: Bundle?): View? {
        // Inflated with no parent; the activity attaches the result through setContentView.
        this.rootView = activity.layoutInflater.inflate(R.layout.activity_url_pdf, null, false)

        return this.rootView
    }

    override fun updateProgress(progress: Float) {
    }

    override fun displayPdf(pageDownload: PageDownload) {
        this.rootView?.let {
            findPdfView(it).visibility = View.VISIBLE
            it.findViewById<View>(R.id.errorGroup).visibility = View.GONE

            // Skipping an already open document stops repeated Loaded states from reopening it.
            if (!findPdfView(it).PDFIsOpen()) {
                // The absolute path is built from the download's folder and file name.
                val path = File(pageDownload.folderPath, pageDownload.filename).absolutePath
                findPdfView(it).openPdf(path, null)
            }
        }
    }

    override fun displayError() {
        this.rootView?.let {
            it.findViewById<View>(R.id.errorGroup).visibility = View.VISIBLE
            findPdfView(it).visibility = View.GONE
        }
    }


    override fun onBackPressed(func: () -> Unit) {
        this.rootView?.let {
            it.findViewById<AppCompatImageButton>(R.id.btnBack)
                .setOnClickListener { func() }
        }
    }

    /**
     * The view is looked up again on each call and is not cached.
     */
    private fun findPdfView(view: View): PdfView = view.findViewById(R.id.pdfView)
}
