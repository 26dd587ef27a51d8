/*
 * Builds and shows the epaper share dialog for a cropped region of a page. Callers first store the
 * page and its classified items through the two setters. show then reads that state to fill an
 * EpaperShareDialog builder with the PDF path, publication logos and formatted date. It also
 * matches the crop box against the items to add contact and link buttons. The built dialog is kept
 * so that dispose can dismiss it.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.utils.Utils
import sg.com.selsadex.dalvovik.views.share.Box
import sg.com.selsadex.dalvovik.views.share.EpaperShareDialog
import sg.com.selsadex.dalvovik.views.share.ShareButton

class EpaperShareDialogView : KoinComponent {
    var shareDialog: EpaperShareDialog? = null
    var pageData: PageData? = null
    /**
     * Cleared and refilled by setCurrentListClassifiedData; show searches it for the item under
     * the crop box.
     */
    val currentListClassifiedData = arrayListOf<ClassifiedData>()
    /**
     * Resolved lazily through Koin, on first use in show.
     */
    private val epaperUseCase by inject<EpaperUseCase>()

    fun setCurrentListClassifiedData(list: List<ClassifiedData>) {
        currentListClassifiedData.clear()
        currentListClassifiedData.addAll(list)
    }

    fun setCurrentPageData(pageData: PageData) {
        this.pageData = pageData
    }

    fun show(
        context: Context,
        box: Box,
        croppedDestination: String,
        listener: EpaperShareDialog.OnShareCallback
    ) {
        // Get the pdf path & date
        var date = ""
        var pdfPath = ""
        // When pageData is null, date and pdfPath stay empty strings and the builder receives them
        // as they are. The path joins the download folder and filename with a slash and is set
        // only when the inner pageData exists.
        pageData?.let {
            date = it.date
            val fileDownload = it.pageData?.download
            it.pageData?.let {
                pdfPath = "${fileDownload?.folderPath}/${fileDownload?.filename}"
            }
        }

        val pageData = this.pageData
        val publication = pageData?.publication
        // The plain share button with id 0 is always added. Ids 2 and 3 below go on the buttons
        // added when the item has emails or URLs.
        val builder = EpaperShareDialog.Builder(context, listener)
            .setPageData(this.pageData)
            .setPdfPath(pdfPath)
            .setPrimaryLogo(epaperUseCase.getShareLogo(publication))
            .setSecondaryLogo(epaperUseCase.getSecondaryImage(publication))
            .setCroppedDirectory(croppedDestination)
            .setDate(epaperUseCase.getEpaperShareDate(date))
            .setCropCoordinate(
                box.left,
                box.top,
                box.right,
                box.bottom
            )
            .addButton(
                ShareButton(0, R.drawable.ic_share_white, R.drawable.bg_epaper_btn_share)
            )

        // Picks the first item whose top-left corner equals the box's and whose Box.area() equals
        // the box's area. The labelled return stops the forEach at that first match.
        var currentClassifiedData :ClassifiedData? = null
        run selectedClassifiedData@{
            currentListClassifiedData.forEach { classifiedData ->
                if (classifiedData.coordX == box.left && classifiedData.coordY == box.top &&
                    Box(
                        classifiedData.coordX,
                        classifiedData.coordY,
                        classifiedData.coordX + classifiedData.width,
                        classifiedData.coordY + classifiedData.height
                    ).area() == box.area()) {
                    currentClassifiedData = classifiedData
                    return@selectedClassifiedData
                }
            }
        }

        // With no match, the dialog gets only the share button and no analytic data. A matched
        // item has its publication overwritten with the page's, and this changes the entry held in
        // the list.
        currentClassifiedData?.let { data ->
            data.publication = this.pageData?.publication
            builder.setAnalyticData(data)

            if (data.listPhoneNumber.isNotEmpty()) {
                for (shareButton in EpaperUtil.addPhoneAndSmsButton(data.listPhoneNumber)) {
                    builder.addButton(shareButton)
                }
            }

            if (data.listEmail.isNotEmpty()) {
                builder.addButton(ShareButton(2, android.R.drawable.ic_dialog_email, R.drawable.bg_epaper_btn_share))
            }

            // listUrl is recomputed from searchText on every show, replacing any earlier value
            // before the link button is decided.
            data.listUrl = Utils.extractURL(data.searchText)
            if (data.listUrl.isNotEmpty()) {
                builder.addButton(ShareButton(3, android.R.drawable.ic_menu_compass, R.drawable.bg_epaper_btn_share))
            }
        }

        // Only the most recent dialog is kept, so dispose dismisses just that one.
        shareDialog = builder.build()
        shareDialog!!.show()
    }

    fun dispose() {
        shareDialog?.dismiss()
    }
}
