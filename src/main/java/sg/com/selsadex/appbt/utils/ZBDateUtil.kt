/*
 * Formats dates for Chinese-language display. It turns yyyy-MM-dd strings and epoch-second values
 * into Chinese date strings with weekday names, lunar dates, or relative minutes and hours. Each
 * method builds its own SimpleDateFormat with LocaleManager's locale instead of sharing one, since
 * that class isn't thread-safe.
 */
package sg.com.selsadex.appbt.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import sg.com.selsadex.appbt.R

object ZBDateUtil {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0 and Saturday (7) maps
     * to index 6.
     */
    private val weekDayNames = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    fun parseCoverChineseDate(dateString: String): String {
        val locale = LocaleManager.getLocale()
        val originFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        val targetFormat = SimpleDateFormat("MM月dd日", locale)

        // For text it can't parse, parse throws ParseException out of this method instead of
        // reaching the empty-string return.
        val originDate = originFormat.parse(dateString)
        if (originDate != null) {
            val targetDateStr = targetFormat.format(originDate)
            val calendar = Calendar.getInstance()
            calendar.time = originDate
            val weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1
            return "$targetDateStr ${weekDayNames[weekDay]}"
        }

        return ""
    }

    fun parseDateTime(value: Long, format: String? = "dd/MM/yyyy"): String {
        val locale = LocaleManager.getLocale()
        val df = SimpleDateFormat(format, locale)
        // value is in epoch seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms before it is
        // formatted.
        val date = Date(TimeUnit.SECONDS.toMillis(value))
        return df.format(date)
    }

    fun parseDateToArticleChineseDate(value: Long): String {
        val locale = LocaleManager.getLocale()
        val targetFormat = SimpleDateFormat("yyyy年MM月dd日 h:mm a", locale)
        return targetFormat.format(Date(TimeUnit.SECONDS.toMillis(value)))
    }

    fun parseDateToChineseDate(dateString: String): String {
        val locale = LocaleManager.getLocale()
        val originFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        val targetFormat = SimpleDateFormat("yyyy年MM月dd日", locale)

        val originDate = originFormat.parse(dateString)
        if (originDate != null) {
            val targetDateStr = targetFormat.format(originDate)
            val calendar = Calendar.getInstance()
            calendar.time = originDate
            val weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1
            return "$targetDateStr ${weekDayNames[weekDay]}"
        }

        return ""
    }

    fun parseDateToLunarDate(dateString: String): String {
        val locale = LocaleManager.getLocale()
        val originFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        val targetDate = originFormat.parse(dateString)
        val calendar = Calendar.getInstance()
        if (targetDate != null) {
            calendar.time = targetDate
            val targetLunar = Lunar(calendar)
            return "农历${targetLunar.cyclical()}年${targetLunar.toDay()}"
        }
        return ""
    }

    /**
     * separator is put in front only when a relative label is produced.
     */
    fun parseTodayTime(value: Long, separator: String = ""): String {
        val aboutTimeInMilli = TimeUnit.SECONDS.toMillis(value)
        // Reads the device clock, so the label reflects the moment of the call.
        val currentTime = Calendar.getInstance().timeInMillis
        // With the elapsed time in ms, anything under 3,600,000 (one hour) shows whole minutes,
        // anything under 43,200,000 (12 hours) shows whole hours, and anything longer gives an
        // empty string. For example, 5,400,000 ms gives 5400000/3600000 = 1 hour.
        val interval = currentTime.minus(aboutTimeInMilli)
        return when {
            interval < 3600000 -> "$separator${LocaleManager.getString(R.string.min_ago, interval / 60000)}"
            interval < 43200000 -> "$separator${LocaleManager.getString(R.string.hours_ago, interval / 3600000)}"
            else -> ""
        }
    }

    /**
     * A listing's date label: the relative time for the last 12 hours, otherwise the date.
     */
    fun getDatetimeLabelForArticleListing(value: Long): String = parseTodayTime(value).ifEmpty { parseDateTime(value) }
}
