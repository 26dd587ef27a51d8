/*
 * Reformats a yyyy-MM-dd date into long English form, e.g. "2021-03-05" becomes "Friday Mar 05,
 * 2021"; unparseable input throws ParseException.
 */
package sg.com.selsadex.dalvovik.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtil {

    fun parseEpaperShareDate(date: String): String {
        val oldFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val oldDate = oldFormat.parse(date)

        val newFormat = SimpleDateFormat("EEEE MMM dd, yyyy", Locale.ENGLISH)
        return newFormat.format(oldDate)
    }
}
