package sg.com.selsadex.appbt.utils

import android.icu.util.ChineseCalendar
import java.util.Calendar

/**
 * The Chinese lunar date of a day, read from the platform's ChineseCalendar: the year as its
 * sexagenary (stem-branch) name and the month and day in Chinese numerals.
 */
class Lunar(calendar: Calendar) {

    private val chinese = ChineseCalendar().apply { timeInMillis = calendar.timeInMillis }

    /** The year's stem-branch name, e.g. "甲辰". ChineseCalendar.YEAR counts 1..60 in the cycle. */
    fun cyclical(): String {
        val index = chinese.get(ChineseCalendar.YEAR) - 1
        return "${STEMS[index % 10]}${BRANCHES[index % 12]}"
    }

    /** The month and day, e.g. "正月初一", "闰四月廿三", "腊月三十". */
    fun toDay(): String {
        val leap = if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        return "$leap${MONTHS[chinese.get(ChineseCalendar.MONTH)]}月${dayName(chinese.get(ChineseCalendar.DAY_OF_MONTH))}"
    }

    private fun dayName(day: Int): String = when (day) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> "${TENS[day / 10]}${NUMERALS[day % 10]}"
    }

    private companion object {
        val STEMS = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
        val BRANCHES = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")
        val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        val TENS = arrayOf("初", "十", "廿", "三")
        val NUMERALS = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    }
}
