/*
 * Turns the current time into a UTC string of the form year-month-day, a 'T',
 * hours:minutes:seconds.milliseconds, then a 'Z'. SimpleDateFormat is not thread-safe, so each
 * thread gets its own formatter through a ThreadLocal.
 */
package com.welredor.android.ads

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object CurrentTimeAdapter {

    @SuppressLint("SimpleDateFormat")
    private fun createFormatter(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).also {
            // The zone is set to UTC so that the literal 'Z' at the end of the pattern is
            // accurate.
            it.timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val formatter = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return createFormatter()
        }
    }

    private val SimpleDateFormatThreadSafe: SimpleDateFormat
        get() {
            // If get() ever returns null, a new formatter is created and stored for this thread.
            return formatter.get() ?: createFormatter().also {
                formatter.set(it)
            }
        }

    fun currentTimeAsString(): String {
        return SimpleDateFormatThreadSafe.format(Date())
    }
}
