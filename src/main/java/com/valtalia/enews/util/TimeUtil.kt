/*
 * Date and time helpers that produce timestamps, dates shifted by whole years, and formatted
 * strings in the default locale.
 */
package com.valtalia.enews.util

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmStatic

object TimeUtil {

    val currentTimeStamp: String
        get() = Timestamp(System.currentTimeMillis()).toString()

    @JvmStatic fun getDefaultNextYearDate(yearAhead: Int): Date {
        val aCal = Calendar.getInstance()
        aCal.time = Date() // now
        // A negative yearAhead moves the date back.
        aCal.add(Calendar.YEAR, yearAhead) // increase year by yearAhead
        return aCal.time
    }

    @JvmStatic fun getTimeForward(yearAhead: Int): String {
        // Only the date part is printed, so the time of day from getDefaultNextYearDate is
        // dropped.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(getDefaultNextYearDate(yearAhead))
    }

    @JvmStatic fun getTodayDateString(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(Date())
    }

    @JvmStatic fun getFormattedTimeFromMillis(millis: Long): String {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // Formatting in GMT makes millis print as an elapsed time: 3723000 gives 01:01:03. The
        // hours wrap after a day.
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(millis)
    }
}
