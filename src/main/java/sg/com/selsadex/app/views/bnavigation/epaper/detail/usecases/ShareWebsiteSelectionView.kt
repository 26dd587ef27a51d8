/*
 * Shows a titled AlertDialog that lists the classified item's URLs and sends taps to a
 * ShareSelectionClickListener given the same array and the value 1, where the email view passes 0.
 * The dialog is kept so dispose can dismiss it.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.app.AlertDialog
import android.content.Context
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.dalvovik.models.ClassifiedData

class ShareWebsiteSelectionView {

    private var dialog: AlertDialog? = null

    /**
     * Calling dispose before show does nothing, since dialog is still null.
     */
    fun dispose() {
        dialog?.dismiss()
    }

    fun show(context: Context, classifiedData: ClassifiedData, listener: OnShareSelectedListener) {
        val items = classifiedData.listUrl.toTypedArray()
        dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.epaper_share_website_title))
            .setItems(items,
                ShareSelectionClickListener(
                    listener,
                    items,
                    classifiedData,
                    1
                )
            )
            .create()
        dialog!!.show()
    }

}
