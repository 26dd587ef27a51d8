/*
 * Common base for the settings list's row holders; each subclass fills its views from a
 * SettingItem.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.model.SettingItem

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: SettingItem)
}
