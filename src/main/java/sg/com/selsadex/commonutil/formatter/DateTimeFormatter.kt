/*
 * Treats the receiver as seconds, multiplying by 1000 to get milliseconds. It formats the result
 * as English date text in the default time zone, with a new formatter on each call.
 */
package sg.com.selsadex.commonutil.formatter

import java.text.SimpleDateFormat
import java.util.Locale

fun Long.dateTimeFromMillis(): String {
    val sdf = SimpleDateFormat("dd MMM yyy - hh:mm a", Locale.ENGLISH)
    return sdf.format(this * 1000)
}

fun Long.dayMonthFromMillis(): String {
    val sdf = SimpleDateFormat("dd MMM", Locale.ENGLISH)
    return sdf.format(this * 1000)
}
