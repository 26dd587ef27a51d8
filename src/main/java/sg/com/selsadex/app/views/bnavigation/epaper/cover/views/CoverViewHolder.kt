/*
 * Cover list view holder that gets its binding and click handling from BaseCoverViewHolder. It
 * only supplies the date label, which ZBDateUtil.parseCoverChineseDate builds from the cover's
 * date.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import sg.com.selsadex.app.databinding.ItemEpaperCoverBinding
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.OnCoverClickListener
import sg.com.selsadex.dalvovik.models.CoverData

class CoverViewHolder(binding: ItemEpaperCoverBinding, listener: OnCoverClickListener) : BaseCoverViewHolder(binding, listener) {
    override fun parseDate(data: CoverData): String{
        return ZBDateUtil.parseCoverChineseDate(data.date)
    }
}
