/*
 * Handles fragment-level callbacks for one PDF page: it returns PDF bytes to open, launches URLs
 * in a browser, and forwards taps, zoom and share events to DetailViewModel. Once a page is opened
 * or sharing stops, its search result boxes are shown again.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

import android.content.Context
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.BuildConfig
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel
import sg.com.selsadex.commonutil.pdf.GetPdfDecryptKey
import sg.com.selsadex.fileprocessing.main.Athena
import sg.com.selsadex.dalvovik.models.PageData

class DetailFragmentViewListener(private val context: Context, private val viewModel: DetailViewModel) :
        OnDetailFragmentViewListener,
        KoinComponent {

    private val pdfDecryptKey by inject<GetPdfDecryptKey>()
    private val activityLauncher by inject<ActivityLauncher>()

    override fun closedShare() = viewModel.closedShare()

    /**
     * Double taps are never consumed by this listener.
     */
    override fun doubleTap(x: Float, y: Float): Boolean = false

    override fun openPdf(file: File, pageData: PageData?): ByteArray {
        // With page data, the key is fetched for that publication, using the Dev or Prod
        // environment according to the build flag.
        pageData?.let {
            val key = pdfDecryptKey.getKey(
                    it.publication,
                    if (BuildConfig.IS_DEV) GetPdfDecryptKey.Environment.Dev else GetPdfDecryptKey.Environment.Prod
            )
            return try {
                Athena.decryptNewPdf(key, file).run()
            } catch (e: Exception) {
                file.readBytes()
            }
        }
        // Without page data, no key is looked up and the raw file bytes are returned.
        return file.readBytes()
    }

    override fun openPdfUrl(url: String) = activityLauncher.launchBrowser(context, url)

    override fun pdfOpened(pageData: PageData) {
        viewModel.showSearchResultBoxes(pageData)
    }

    /**
     * Same call as pdfOpened, so the boxes come back after sharing.
     */
    override fun sharingStopped(pageData: PageData) {
        viewModel.showSearchResultBoxes(pageData)
    }

    override fun singleTap(x: Float, y: Float) = viewModel.singleTap()

    override fun zoomEnd() = viewModel.zoomEnd()

    override fun zoomStart() {
        viewModel.zoomStart()
    }

}
