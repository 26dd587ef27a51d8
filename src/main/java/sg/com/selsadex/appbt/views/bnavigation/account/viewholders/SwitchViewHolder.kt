/*
 * Binds a settings row with a title, a switch, an optional icon and a divider, and reports user
 * toggles to the optional OnSettingsClickListener as switch(layoutPosition, isChecked). The
 * checked-change listener is attached once at construction, and bind only pushes the item's state
 * into the views.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

class SwitchViewHolder(
    private val view: View,
    private val settingsClickListener: OnSettingsClickListener? = null,
) :
    BaseViewHolder(view), CompoundButton.OnCheckedChangeListener {

    init {
        view.findViewById<SwitchCompat>(R.id.switchBtn).setOnCheckedChangeListener(
            this
        )
    }

    override fun bind(data: SettingItem) {
        with(view) {
            findViewById<GambitTextView>(R.id.txtTitle).text = data.title
            // Setting isChecked here also fires onCheckedChanged, and the isPressed check there
            // keeps this bind-time change from reaching the listener.
            findViewById<SwitchCompat>(R.id.switchBtn).isChecked = data.isChecked

            if (data.isLast) {
                view.findViewById<View>(R.id.line).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.line).visibility = View.VISIBLE
            }

            // An id of 0 means no icon, and the image is hidden.
            if (data.iconResourceId != 0) {
                view.findViewById<AppCompatImageView>(R.id.imageIcon).visibility =
                    View.VISIBLE
                view.findViewById<AppCompatImageView>(R.id.imageIcon)
                    .setImageResource(data.iconResourceId)
            } else {
                view.findViewById<AppCompatImageView>(R.id.imageIcon).visibility =
                    View.GONE
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only changes made while the user is pressing the switch are forwarded, so values set
        // from bind are filtered out.
        if (buttonView.isPressed) {
            settingsClickListener?.switch(layoutPosition,isChecked)
        }
    }
}
