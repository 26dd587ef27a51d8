/*
 * Turns a cover's date into its two labels: getDate gives the lunar form of the cover date and
 * getDay gives the Chinese form, both through ZBDateUtil.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import android.content.Context
import androidx.fragment.app.Fragment
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.dalvovik.models.CoverData

class CoverViewImpl(fragment: Fragment, coverErrorHandler: CoverErrorHandler) :
    BaseCoverView(fragment, coverErrorHandler) {

    override fun getDate(coverData: CoverData): String {
        return ZBDateUtil.parseDateToLunarDate(coverData.date)
    }

    /**
     * The context parameter does not affect the result here.
     */
    override fun getDay(context: Context, coverData: CoverData): String {
        return ZBDateUtil.parseDateToChineseDate(coverData.date)
    }
}
