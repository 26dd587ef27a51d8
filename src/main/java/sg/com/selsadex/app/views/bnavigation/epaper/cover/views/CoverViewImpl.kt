/*
 * Cover view that gets its behaviour from BaseCoverView and supplies two labels built from the
 * cover's date. getDate formats it with parseDateToLunarDate, and getDay formats it with
 * parseDateToChineseDate.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import android.content.Context
import androidx.fragment.app.Fragment
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.dalvovik.models.CoverData

class CoverViewImpl(fragment: Fragment, coverErrorHandler: CoverErrorHandler) : BaseCoverView(fragment, coverErrorHandler) {

    override fun getDate(coverData: CoverData): String {
        return ZBDateUtil.parseDateToLunarDate(coverData.date)
    }

    override fun getDay(context: Context, coverData: CoverData): String {
        return ZBDateUtil.parseDateToChineseDate(coverData.date)
    }

}
