package sg.com.selsadex.platform.android.commonutil.datetime

import java.util.Calendar
import java.util.Date

/**
 * Converts a [Date] object to a [Calendar] instance.
 */
fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }
