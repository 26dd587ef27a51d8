/*
 * Implements the screen contract with a single inflated layout whose root is kept for later
 * lookups of the back button, the PDF viewer and the error group. Every method does nothing until
 * inflate has set that root. Showing a PDF and showing an error toggle the same two views in
 * opposite directions.
 */
package sg.com.selsadex.appbt.views.urlPdf

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity
import java.io.File
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.login.web.FunctionClickListener
import sg.com.selsadex.dalvovik.models.PageDownload
import sg.com.selsadex.dalvovik.views.pdf.PdfView

class UrlPdfViewImpl : UrlPdfActivityView {
    private var rootView: View? = null

    override fun inflate(activity: FragmentActivity, savedInstanceState: Bundle?): View? {
        // With a null parent and attachToRoot false, this returns the layout's own root, which the
        // activity then sets as its content.
        rootView = activity.layoutInflater.inflate(R.layout.activity_url_pdf, null, false)
        return rootView
    }

    override fun onBackPressed(func: () -> Unit) {
        rootView?.apply {
            val backButton: AppCompatImageButton = this.findViewById(com.zb.sph.zaobaosingapore.R.id.btnBack)
            backButton.setOnClickListener(FunctionClickListener(func, 1))
        }
    }

    override fun displayPdf(pageDownload: PageDownload) {
        rootView?.findViewById<View>(R.id.pdfView)?.apply {
            visibility = View.VISIBLE
        }
        rootView?.findViewById<View>(R.id.errorGroup)?.apply {
            visibility = View.GONE
        }

        // The file is opened only while the viewer reports no open PDF, so repeated Loaded states
        // do not reopen it. A missing viewer yields null rather than false and skips the open. The
        // path joins the page's folder path and filename.
        if (rootView?.findViewById<PdfView>(R.id.pdfView)?.PDFIsOpen() == false) {
            rootView?.findViewById<PdfView>(R.id.pdfView)?.openPdf(
                File(pageDownload.folderPath, pageDownload.filename).absolutePath,
                null
            )
        }

    }

    override fun displayError() {
        rootView?.findViewById<View>(R.id.errorGroup)?.apply {
            visibility = View.VISIBLE
        }
        rootView?.findViewById<View>(R.id.pdfView)?.apply {
            visibility = View.GONE
        }
    }

    override fun updateProgress(progress: Float) {
    }
}
