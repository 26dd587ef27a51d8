/*
 * Holds the page data and classified entries for the current epaper page and builds a share dialog
 * for a cropped region of it. Callers set the page data and the entry list first, then call show
 * with the selected box. show reads that state to fill in the dialog's PDF path, logos, date and
 * crop, and it adds contact buttons when an entry sits exactly on the box. dispose dismisses the
 * last dialog shown.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.utils.Utils
import sg.com.selsadex.dalvovik.views.share.Box
import sg.com.selsadex.dalvovik.views.share.EpaperShareDialog
import sg.com.selsadex.dalvovik.views.share.ShareButton

@StabilityInferred(parameters = 0)
class EpaperShareDialogView : KoinComponent {

    private val epaperUseCase: EpaperUseCase by inject()

    private var shareDialog: EpaperShareDialog? = null

    internal var currentPageData: PageData? = null
    internal val currentListClassifiedData = arrayListOf<ClassifiedData>()

    fun dispose() {
        shareDialog?.dismiss()
    }

    fun setCurrentListClassifiedData(list: List<ClassifiedData>) {
        currentListClassifiedData.clear()
        currentListClassifiedData.addAll(list)
    }

    fun setCurrentPageData(pageData: PageData) {
        currentPageData = pageData
    }

    fun show(context: Context, box: Box, croppedDestination: String,
             listener: EpaperShareDialog.OnShareCallback) {
        val date = currentPageData?.date?:""
        // The PDF path is the download's folder and file name joined by a slash. Without page data
        // or inner page data, it is empty.
        val filePath = currentPageData?.pageData?.let { "${it.download.folderPath}/${it.download.filename}" } ?: ""

        val publication = currentPageData?.publication

        // The share button always comes first; id values 0, 2 and 3 are used here
        // to tell the buttons apart.
        val shareDialogBuilder = EpaperShareDialog.Builder(context, listener)
            .setPageData(currentPageData)
            .setPdfPath(filePath)
            .setPrimaryLogo(epaperUseCase.getShareLogo(publication))
            .setSecondaryLogo(epaperUseCase.getSecondaryImage(publication))
            .setCroppedDirectory(croppedDestination)
            .setDate(epaperUseCase.getEpaperShareDate(date))
            .setCropCoordinate(box.left, box.top, box.right, box.bottom)
            .addButton(ShareButton(
                id = 0,
                drawableId = R.drawable.ic_share_white,
                backgroundId = R.drawable.bg_epaper_btn_share
            ))

        // In case of the analytic data
        // Find the specific object where its coordinate matching with the as selected
        val targetData: ClassifiedData? = currentListClassifiedData.find {
            // An entry matches only when its top-left corner equals the box's and the rectangle
            // built from its width and height has the same area. For example, coordX 10, coordY
            // 20, width 100 and height 50 give Box(10, 20, 110, 70). find returns the first such
            // entry.
            it.coordX == box.left && it.coordY == box.top && Box(it.coordX, it.coordY, it.coordX + it.width, it.coordY + it.height).area() == box.area()
        }

        targetData?.let {
            // The matched entry is modified in place: it takes the page's publication, and further
            // down its listUrl is replaced by the URLs extracted from searchText.
            it.publication = currentPageData?.publication
            shareDialogBuilder.setAnalyticData(it)

            if(it.listPhoneNumber.isNotEmpty()) {
                // Buttons are added in order: share, then whatever phone and SMS buttons
                // EpaperUtil builds, then email, then URL.
                EpaperUtil.addPhoneAndSmsButton(it.listPhoneNumber).forEach { button ->
                    shareDialogBuilder.addButton(button)
                }
            }

            if(it.listEmail.isNotEmpty()) {
                shareDialogBuilder.addButton(ShareButton(
                    id = 2,
                    drawableId = android.R.drawable.ic_dialog_email,
                    backgroundId = R.drawable.bg_epaper_btn_share
                ))
            }


            it.listUrl = Utils.extractURL(it.searchText)
            if(it.listUrl.isNotEmpty()) {
                shareDialogBuilder.addButton(ShareButton(
                    id = 3,
                    drawableId = android.R.drawable.ic_menu_compass,
                    backgroundId = R.drawable.bg_epaper_btn_share
                ))
            }
        }

        shareDialog = shareDialogBuilder.build()
        shareDialog!!.show()
    }

}
