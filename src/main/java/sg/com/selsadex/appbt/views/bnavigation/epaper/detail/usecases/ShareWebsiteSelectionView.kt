/*
 * Shows an AlertDialog listing the classified's URLs and hands the tapped entry to
 * ShareSelectionClickListener, passing the literal 1 as its last argument. The dialog is stored so
 * dispose can dismiss it later.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import android.app.AlertDialog
import android.content.Context
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.ShareSelectionClickListener
import sg.com.selsadex.dalvovik.models.ClassifiedData

class ShareWebsiteSelectionView {

    @JvmField
    var dialog: AlertDialog? = null

    fun show(
        context: Context,
        classifiedData: ClassifiedData,
        listener: OnShareSelectedListener
    ) {
        val title: String = context.getString(R.string.epaper_share_website_title)
        // Despite its name, this array holds the URLs from listUrl; it backs both the items and
        // the listener, so click indices line up.
        val arrayPhoneNumber: Array<String> = classifiedData.listUrl.toTypedArray()
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(
                arrayPhoneNumber,
                ShareSelectionClickListener(listener, arrayPhoneNumber, classifiedData, 1)
            )
            .create()
        dialog?.show()
    }

    /**
     * A null dialog, before any show, makes this a no-op.
     */
    fun dispose() {
        dialog?.dismiss()
    }
}
