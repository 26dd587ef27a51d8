/*
 * Shows an alert dialog listing a classified item's email addresses and hands the taps to
 * ShareSelectionClickListener, along with the same array, the item and the listener. dispose
 * dismisses the dialog.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import android.app.AlertDialog
import android.content.Context
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.ShareSelectionClickListener
import sg.com.selsadex.dalvovik.models.ClassifiedData

class ShareEmailSelectionView {
    var dialog: AlertDialog? = null

    fun show(context: Context,
             classifiedData: ClassifiedData,
             listener: OnShareSelectedListener) {
        val emails = classifiedData.listEmail.toTypedArray()
        val builder = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.epaper_share_email_title))
            .setItems(emails, ShareSelectionClickListener(listener, emails, classifiedData, 0))
        // Each show replaces the stored dialog without closing the previous one, and dispose acts
        // only on the latest.
        dialog = builder.create()
        dialog!!.show()
    }

    fun dispose() {
        dialog?.dismiss()
    }
}
