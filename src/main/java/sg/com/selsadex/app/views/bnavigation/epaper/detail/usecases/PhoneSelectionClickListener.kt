package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.content.DialogInterface
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.dalvovik.models.ClassifiedData

// A tapped row of the phone dialog: the number is shared as a call or as a message
class PhoneSelectionClickListener(
    private val listener: OnShareSelectedListener,
    private val items: Array<String>,
    private val classifiedData: ClassifiedData,
    private val isPhoneCall: Boolean,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        listener.phoneShare(items[which], classifiedData, isPhoneCall)
    }
}
