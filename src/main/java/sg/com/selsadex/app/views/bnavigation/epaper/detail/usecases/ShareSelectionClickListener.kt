/*
 * Passes the tapped dialog row's string, picked from items by the row index, with the classified
 * data to the listener's e-mail share or website share.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.content.DialogInterface
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.dalvovik.models.ClassifiedData

// type 0: the rows are e-mail addresses, otherwise: the rows are URLs
class ShareSelectionClickListener(
    private val listener: OnShareSelectedListener,
    private val items: Array<String>,
    private val classifiedData: ClassifiedData,
    private val type: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any type other than 0 goes to the website share.
        when (type) {
            0 -> listener.emailShare(items[which], classifiedData)
            else -> listener.websiteShare(items[which], classifiedData)
        }
    }
}
