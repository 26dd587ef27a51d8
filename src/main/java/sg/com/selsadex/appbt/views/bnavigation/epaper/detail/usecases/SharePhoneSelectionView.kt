/*
 * Shows an AlertDialog listing a classified's phone numbers, either for a call or for a message,
 * and passes the tapped entry to PhoneSelectionClickListener. In message mode the list is filtered
 * first. The dialog is kept in a field, so dispose can dismiss it; before any show, dispose does
 * nothing.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import android.app.AlertDialog
import android.content.Context
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.PhoneSelectionClickListener
import sg.com.selsadex.dalvovik.models.ClassifiedData

class SharePhoneSelectionView {

    @JvmField
    var dialog: AlertDialog? = null

    fun show(
        context: Context,
        classifiedData: ClassifiedData,
        listener: OnShareSelectedListener,
        isPhoneCall: Boolean
    ) {
        var title: String = context.getString(R.string.epaper_share_phone_title)
        if (!isPhoneCall) {
            title = context.getString(R.string.epaper_share_phone_message_title)
        }
        var listPhoneNumber = classifiedData.listPhoneNumber
        if (!isPhoneCall) {
            // Only numbers starting with 8 or 9 can receive messages
            listPhoneNumber =
                listPhoneNumber.filter { it.startsWith("8") || it.startsWith("9")}
        }
        // The same array backs the dialog items and the click listener, so a tapped index maps to
        // the filtered list; e.g. ["61234567","91234567"] in message mode shows one item, and
        // index 0 is "91234567".
        val arrayPhoneNumber: Array<String> = listPhoneNumber.toTypedArray()
        // Each call overwrites the field, so dispose reaches only the most recently shown dialog.
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(
                arrayPhoneNumber,
                PhoneSelectionClickListener(listener, arrayPhoneNumber, classifiedData, isPhoneCall)
            )
            .create()
        dialog?.show()
    }

    fun dispose() {
        dialog?.dismiss()
    }
}
