/*
 * Binds one settings row that shows a title, an optional icon, a divider and a toggle, and reports
 * toggles to an optional listener. The holder registers itself as the switch's checked-change
 * listener once at construction, and every later bind() sets the checked state from the item,
 * which fires that same callback.
 */
package sg.com.selsadex.app.views.bnavigation.account.viewholders

import android.view.View
import android.widget.CompoundButton
import sg.com.selsadex.app.databinding.ItemSettingsSwitchBinding
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.BaseViewHolder

class SwitchViewHolder(
    val binding: ItemSettingsSwitchBinding,
    val settingsClickListener: OnSettingsClickListener? = null) :
    BaseViewHolder(binding.root),
    CompoundButton.OnCheckedChangeListener {
    init {
        binding.switchBtn.setOnCheckedChangeListener(this)
    }

    override fun bind(data: SettingItem) {
        binding.run {
            txtTitle.text = data.title
            switchBtn.isChecked = data.isChecked
            if (data.isLast)
                line.visibility = View.GONE
            else
                line.visibility = View.VISIBLE
            // An icon id of zero means the row has no icon, so the image view is hidden rather
            // than loaded.
            if(data.iconResourceId!=0){
                imageIcon.visibility=View.VISIBLE
                imageIcon.setImageResource(data.iconResourceId)
            }else{
                imageIcon.visibility=View.GONE
            }

        }
    }

    /**
     * The index reported is layoutPosition at the time of the toggle, so the listener must look up
     * the item by that index in its current list.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user-initiated toggles are reported, not programmatic ones from bind()
        if (buttonView.isPressed) settingsClickListener?.switch(layoutPosition, isChecked)
    }
}
