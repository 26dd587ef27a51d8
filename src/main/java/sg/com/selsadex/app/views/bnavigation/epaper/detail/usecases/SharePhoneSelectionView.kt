/*
 * Shows an AlertDialog of the classified item's phone numbers, either for calling or for
 * messaging, with the title chosen by isPhoneCall. Taps go to a PhoneSelectionClickListener that
 * receives the same list and flag. The dialog is kept so dispose can dismiss it.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.app.AlertDialog
import android.content.Context
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.dalvovik.models.ClassifiedData

class SharePhoneSelectionView {

    private var dialog: AlertDialog? = null

    fun dispose() {
        dialog?.dismiss()
    }

    fun show(
        context: Context,
        classifiedData: ClassifiedData,
        listener: OnShareSelectedListener,
        isPhoneCall: Boolean
    ) {
        val title: String = if (isPhoneCall) {
            context.getString(R.string.epaper_share_phone_title)
        } else {
            context.getString(R.string.epaper_share_phone_message_title)
        }

        var items = classifiedData.listPhoneNumber.toTypedArray()
        // Example: for the numbers "61234567" and "91234567", a call lists both, but a message
        // lists only "91234567"; if none match, the dialog still opens with no items.
        if (!isPhoneCall) {
            // For messages, keep only numbers starting with 8 or 9
            items = classifiedData.listPhoneNumber.filter {
                (it.startsWith("8") || it.startsWith("9"))
            }.toTypedArray()
        }

        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items,
                PhoneSelectionClickListener(
                    listener,
                    items,
                    classifiedData,
                    isPhoneCall
                )
            )
            .create()
        dialog!!.show()
    }
}
