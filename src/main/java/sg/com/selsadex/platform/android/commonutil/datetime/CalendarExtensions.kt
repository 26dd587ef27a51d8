package sg.com.selsadex.platform.android.commonutil.datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Checks if this [Calendar] instance represents the same day as the provided [calendar].
 */
fun Calendar.isSameDay(calendar: Calendar): Boolean {
    // Fields are read in each calendar's own time zone, so one instant can fall on different days.
    return get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
        get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
        get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
}

/**
 * Converts a [Calendar] instance to a [Date] object.
 */
fun Calendar.toDate(): Date = time

fun Calendar.toFormattedString(pattern: FormatPattern): String {
    // Output follows the device's default locale.
    val formatter = SimpleDateFormat(pattern.pattern, Locale.getDefault())
    formatter.timeZone = timeZone
    return formatter.format(time)
}
