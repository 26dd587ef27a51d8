/*
 * A cover list view holder that inherits all binding from BaseCoverViewHolder and formats only the
 * date, through `ZBDateUtil.parseCoverChineseDate`.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import android.view.View
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.OnCoverClickListener
import sg.com.selsadex.dalvovik.models.CoverData

class CoverViewHolder(view: View, listener: OnCoverClickListener) : BaseCoverViewHolder(view, listener) {
    override fun parseDate(data: CoverData): String {
        return ZBDateUtil.parseCoverChineseDate(data.date)
    }
}
