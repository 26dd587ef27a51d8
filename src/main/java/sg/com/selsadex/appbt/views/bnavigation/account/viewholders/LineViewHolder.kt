/*
 * Divider row; it has no item data, so bind sets nothing.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import sg.com.selsadex.appbt.model.SettingItem

class LineViewHolder(private val view: View) : BaseViewHolder(view) {
    override fun bind(data: SettingItem) {}
}
