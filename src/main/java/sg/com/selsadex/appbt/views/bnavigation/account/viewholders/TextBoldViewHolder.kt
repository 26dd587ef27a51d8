/*
 * Extends the text row by hiding the title for the item with id 1 while its subStatus is
 * LOGGED_IN. The base bind runs first to fill in the texts and click handling.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

open class TextBoldViewHolder(
    private val view: View,
    private val settingsClickListener: OnSettingsClickListener? = null
) : TextViewHolder(view, settingsClickListener) {

    override fun bind(data: SettingItem) {
        super.bind(data)
        when(data.id){
            1->{
                if (data.subStatus == SettingItem.SubStatus.LOGGED_IN) {
                    view.findViewById<GambitTextView>(R.id.txtTitle).visibility = View.GONE
                } else {
                    view.findViewById<GambitTextView>(R.id.txtTitle).visibility = View.VISIBLE
                }
            } else ->{
                // Every other case sets the title back to VISIBLE, so a view that hid it for one
                // item shows it again when bound to another.
                view.findViewById<GambitTextView>(R.id.txtTitle).visibility = View.VISIBLE
            }
        }
    }

}
