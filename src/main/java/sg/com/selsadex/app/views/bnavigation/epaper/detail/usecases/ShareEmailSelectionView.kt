/*
 * Shows a titled AlertDialog that lists the email addresses of the classified item and hands taps
 * to a ShareSelectionClickListener built with the same array and the value 0. The dialog is kept
 * so dispose can dismiss it.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.app.AlertDialog
import android.content.Context
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.dalvovik.models.ClassifiedData

class ShareEmailSelectionView {

    private var dialog: AlertDialog? = null

    fun dispose() {
        dialog?.dismiss()
    }

    fun show(context: Context, classifiedData: ClassifiedData, listener: OnShareSelectedListener) {
        // The same array goes to both the dialog and the click listener, so a tapped index maps to
        // the address that was shown.
        val items = classifiedData.listEmail.toTypedArray()
        dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.epaper_share_email_title))
            .setItems(items,
                ShareSelectionClickListener(
                    listener,
                    items,
                    classifiedData,
                    0
                )
            )
            .create()
        dialog!!.show()
    }
}
