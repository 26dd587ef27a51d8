/*
 * Formats and parses dates, including Durations read as epoch milliseconds, and builds relative
 * labels such as "5 min ago". Each call builds its own SimpleDateFormat with the requested pattern
 * and time zone, using English unless a locale is passed. The timeAgo functions subtract the
 * Duration from the Clock's current time and return the first matching bucket. The buckets are
 * under a minute, minutes, then hours; timeAgo also checks calendar days through isDaysAgo, and
 * anything else gets the formatted date.
 */
package sg.com.selsadex.platform.android.commonutil.datetime

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock

// Check if inputTime falls on the calendar day dayCount days before the clock's current time
fun isDaysAgo(
    inputTime: Duration,
    clock: Clock,
    timeZone: TimeZone,
    dayCount: Int,
): Boolean {

    // A negative dayCount would name a future day, so it never matches.
    if (dayCount < 0) return false

    if (inputTime > clock.currentTime()) return false

    val n = Calendar.getInstance(timeZone).apply {
        timeInMillis = clock.currentTime().inWholeMilliseconds
        // Steps back whole calendar days in the given zone, rolling across years, so 1 January
        // minus one day is 31 December of the prior year.
        add(Calendar.DAY_OF_YEAR, -dayCount)
    }

    val c = Calendar.getInstance(timeZone).apply {
        timeInMillis = inputTime.inWholeMilliseconds
    }

    // Only the calendar day is compared, not the time of day, so with dayCount 0 both 00:05 and
    // 23:55 of today's date match.
    if (n.get(Calendar.YEAR) == c.get(Calendar.YEAR) &&
        n.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)
    ) {
        return true
    } else return false
}

fun Date.format(
    formatPattern: FormatPattern,
    timeZone: TimeZone,
    locale: Locale = Locale.ENGLISH,
): String {
    val dateFormat = SimpleDateFormat(formatPattern.pattern, locale)
    dateFormat.timeZone = timeZone
    return dateFormat.format(this)
}

fun Duration.format(
    formatPattern: FormatPattern,
    timeZone: TimeZone = TimeZone.getDefault(),
): String {
    return format(pattern = formatPattern.pattern, timeZone = timeZone)
}

fun Duration.format(
    pattern: String,
    timeZone: TimeZone = TimeZone.getDefault(),
    customAmPm: Pair<String, String>? = null,
): String {
    val locale = Locale.ENGLISH
    val dateFormat = SimpleDateFormat(pattern, locale)
    dateFormat.timeZone = timeZone
    customAmPm?.let {
        val symbols = DateFormatSymbols(locale).apply {
            // These strings replace the markers printed for the pattern letter a, so ("am", "pm")
            // turns "3:05 PM" into "3:05 pm".
            amPmStrings = arrayOf(customAmPm.first, customAmPm.second)
        }
        dateFormat.dateFormatSymbols = symbols
    }
    // The Duration is passed as a Long, which DateFormat formats as milliseconds since the epoch,
    // so 0 ms renders as 1 January 1970 00:00 when timeZone is UTC.
    return dateFormat.format(this.inWholeMilliseconds)
}

// Returns null for a blank string
@Throws(ParseException::class)
fun String.parseToDate(
    formatPattern: FormatPattern,
    timeZone: TimeZone = TimeZone.getDefault(),
    locale: Locale = Locale.ENGLISH,
): Date? {
    if (this.isBlank()) return null
    val dateFormat = SimpleDateFormat(formatPattern.pattern, locale)
    dateFormat.timeZone = timeZone
    // Throws ParseException when the start of the text does not match the pattern; parse reads
    // from the beginning and may ignore trailing text.
    return dateFormat.parse(this)
}

fun String.reformatDate(
    originalFormatPattern: FormatPattern,
    targetFormatPattern: FormatPattern,
    timeZone: TimeZone = TimeZone.getDefault(),
    targetLocale: Locale = Locale.ENGLISH,
): String {
    return try {
        // Parsing uses the default English locale, and targetLocale only affects the output; a
        // ParseException or a blank input both end as an empty string.
        val date = this.parseToDate(
            formatPattern = originalFormatPattern,
            timeZone = timeZone,
        )
        date?.format(
            formatPattern = targetFormatPattern,
            timeZone = timeZone,
            locale = targetLocale,
        ) ?: ""
    } catch (e: ParseException) {
        ""
    }
}

fun Duration.timeAgo(
    clock: Clock,
    defaultPattern: String = FormatPattern.Feed.pattern,
    timeZone: TimeZone = TimeZone.getDefault(),
): String {
    // Positive when this time is in the past; a future time gives a negative difference and skips
    // every duration bucket.
    val difference = clock.currentTime() - this
    val dateFormat = format(pattern = defaultPattern, timeZone = timeZone)

    return when {
        // Display "Just now"
        difference >= Duration.ZERO && difference < 1.minutes -> {
            "Just now"
        }
        // Display in minutes if within 60 minutes
        difference >= Duration.ZERO && difference < 1.hours -> {
            // Whole minutes truncate, so 59 min 59 s shows "59 min ago".
            difference.inWholeMinutes.toString() + " min ago"
        }
        difference >= Duration.ZERO && difference < 2.hours -> {
            // Anything from one hour up to just under two always reads "1 hour ago".
            difference.inWholeHours.toString() + " hour ago"
        }

        // Display in hours if within 6 hours
        difference >= Duration.ZERO && difference < 6.hours -> {
            // Truncates too: 5 h 59 min shows "5 hours ago".
            difference.inWholeHours.toString() + " hours ago"
        }

        // Display "Today" if the date is from today
        isDaysAgo(
            inputTime = this,
            clock = clock,
            timeZone = timeZone,
            dayCount = 0,
        ) -> "Today"

        // Display "Yesterday" if the date is from yesterday
        isDaysAgo(
            inputTime = this,
            clock = clock,
            timeZone = timeZone,
            dayCount = 1,
        ) -> "Yesterday"

        // Otherwise display the formatted date
        else -> {
            // Reached for times at least six hours old that fall before yesterday's date, or for
            // future times, since isDaysAgo rejects those.
            dateFormat
        }
    }
}

fun Duration.timeAgoWithLowercaseAMPM(
    clock: Clock,
    defaultPattern: String = FormatPattern.FeedWithAMPM.pattern,
    timeZone: TimeZone = TimeZone.getDefault(),
): String {
    val dateFormat = format(pattern = defaultPattern, timeZone = timeZone, customAmPm = Pair("am", "pm"))
    val difference = clock.currentTime() - this
    return when {
        // Display "Just now"
        difference >= Duration.ZERO && difference < 1.minutes -> {
            "Just now"
        }
        // Display in minutes if within 60 minutes
        difference >= Duration.ZERO && difference < 1.hours -> {
            difference.inWholeMinutes.toString() + " min ago"
        }
        difference >= Duration.ZERO && difference < 2.hours -> {
            difference.inWholeHours.toString() + " hour ago"
        }

        // Display in hours if within 12 hours
        difference >= Duration.ZERO && difference < 12.hours -> {
            // This variant has a 12 hour window and no Today or Yesterday labels, so 13 hours ago
            // shows the formatted date.
            difference.inWholeHours.toString() + " hours ago"
        }
        // Otherwise display the formatted date
        else -> {
            dateFormat
        }
    }
}

fun Duration.timeAgoWithoutDay(
    clock: Clock,
    defaultPattern: String = FormatPattern.Feed.pattern,
    timeZone: TimeZone = TimeZone.getDefault(),
): String {
    val difference = clock.currentTime() - this
    val dateFormat = format(pattern = defaultPattern, timeZone = timeZone)
    // Same buckets as timeAgo minus the calendar-day labels, so a time seven hours ago shows the
    // formatted date even if it is today.
    return when {
        // Display "Just now"
        difference >= Duration.ZERO && difference < 1.minutes -> {
            "Just now"
        }
        // Display in minutes if within 60 minutes
        difference >= Duration.ZERO && difference < 1.hours -> {
            difference.inWholeMinutes.toString() + " min ago"
        }
        difference >= Duration.ZERO && difference < 2.hours -> {
            difference.inWholeHours.toString() + " hour ago"
        }

        // Display in hours if within 6 hours
        difference >= Duration.ZERO && difference < 6.hours -> {
            difference.inWholeHours.toString() + " hours ago"
        }

        // Otherwise display the formatted date
        else -> {
            dateFormat
        }
    }
}
