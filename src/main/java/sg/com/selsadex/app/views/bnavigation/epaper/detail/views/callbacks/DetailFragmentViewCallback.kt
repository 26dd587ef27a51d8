/*
 * Connects the PDF page view, the share dialog and the share-option callbacks for an epaper detail
 * fragment. Events that affect the screen, such as taps, errors and a chosen contact option, are
 * applied to DetailFragmentViewImpl. Everything else goes to one of two optional listeners
 * attached after construction. OnDetailFragmentViewListener receives PDF, tap, zoom and close
 * events, and OnShareSelectedListener receives the final share actions. Both start null, so events
 * arriving before they are set are dropped, except openPdf, which falls back to reading the file
 * itself.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.views.callbacks

import android.view.View
import java.io.File
import java.io.IOException
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragmentView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailShareView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnDetailFragmentViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.views.DetailFragmentViewImpl
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.views.pdf.OnPdfViewListener
import sg.com.selsadex.dalvovik.views.share.EpaperShareDialog

class DetailFragmentViewCallback(private val rootView: DetailFragmentViewImpl) :
    OnPdfViewListener, EpaperShareDialog.OnShareCallback,
    OnShareSelectedListener, View.OnClickListener {

    private var listener: OnDetailFragmentViewListener? = null
    private var shareListener: OnShareSelectedListener? = null

    fun setOnDetailFragmentViewListener(listener: OnDetailFragmentViewListener) {
        this.listener = listener
    }

    fun setShareListener(listener: OnShareSelectedListener) {
        this.shareListener = listener
    }

    @Throws(IOException::class)
    override fun openPdf(file: File, pageData: PageData?): ByteArray {
        // If there is no listener, or the listener returns null, the file's raw bytes are read
        // directly; that read can throw the declared IOException.
        return listener?.openPdf(file, pageData) ?: file.readBytes()
    }

    override fun openPdfUrl(url: String) {
        listener?.openPdfUrl(url)
    }

    override fun doubleTap(x: Float, y: Float) {
        // The view reacts to the tap before the listener is notified; singleTap below follows the
        // same order.
        rootView.doubleTap(x, y)
        listener?.doubleTap(x, y)
    }

    override fun singleTap(x: Float, y: Float) {
        rootView.handleSingleTap(x, y)
        listener?.singleTap(x, y)
    }

    override fun error(ex: Throwable) {
        // Errors only move the view to its error state and are not forwarded to the listener.
        rootView.changeState(DetailFragmentView.State.ErrorState(ex))
    }

    override fun pdfOpened(pageData: PageData) {
        listener?.pdfOpened(pageData)
    }

    override fun zoomEnd() {
        listener?.zoomEnd()
    }

    override fun zoomStart() {
        listener?.zoomStart()
    }

    override fun shareClicked(viewId: Int, imagePath: String, classifiedData: ClassifiedData) {
        // viewId is a numeric code. 0 hands the image path to the default share, and 1 to 4 switch
        // the view into a call, email, website or SMS state for the classified item. For example,
        // 2 opens the Email state. Any other value does nothing.
        when (viewId) {
            0 -> defaultShare(imagePath, classifiedData)
            1 -> rootView.changeState(DetailShareView.State.PhoneCall(classifiedData))
            2 -> rootView.changeState(DetailShareView.State.Email(classifiedData))
            3 -> rootView.changeState(DetailShareView.State.Website(classifiedData))
            4 -> rootView.changeState(DetailShareView.State.PhoneSms(classifiedData))
        }
    }

    /**
     * This and the next three overrides only pass the call through, so nothing happens if
     * setShareListener was never called.
     */
    override fun defaultShare(imagePath: String, classifiedData: ClassifiedData) {
        shareListener?.defaultShare(imagePath, classifiedData)
    }

    override fun emailShare(email: String, classifiedData: ClassifiedData) {
        shareListener?.emailShare(email, classifiedData)
    }

    override fun phoneShare(phoneNumber: String, classifiedData: ClassifiedData, isCall: Boolean) {
        shareListener?.phoneShare(phoneNumber, classifiedData, isCall)
    }

    override fun websiteShare(website: String, classifiedData: ClassifiedData) {
        shareListener?.websiteShare(website, classifiedData)
    }

    override fun onClick(view: View?) {
        view?.let {
            // Only the share close button is handled; clicks on any other view are ignored.
            when (view.id) {
                R.id.shareCloseBtn -> {
                    listener?.closedShare()
                }
            }
        }
    }

}
