/*
 * Turns epoch values and date strings into display text, using LocaleManager's locale unless a
 * line pins English. Most Long inputs are epoch seconds, which are converted to milliseconds
 * before formatting. parseSimpleTime and parseRefreshUpdateTime take milliseconds instead.
 * dateTimeString supplies the relative "ago" wording that timeAgo and parseArticleTimeAgo reuse,
 * and timeAgoWithAMPM has its own version of that logic.
 */
package sg.com.selsadex.appbt.utils

import android.content.Context
import android.text.format.DateUtils.isToday

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import sg.com.selsadex.appbt.R

object DateUtils {

    /**
     * The input is already in milliseconds, and "hh:mma" gives a 12-hour clock with the marker
     * attached to the minutes.
     */
    fun parseSimpleTime(inputTime: Long): String {
        val locale = LocaleManager.locale
        val timeFormat = SimpleDateFormat("hh:mma", locale)
        return timeFormat.format(inputTime)
    }

    fun analyticsDate(date: String): String {
        val locale = LocaleManager.locale
        val inFormat = SimpleDateFormat("yyyyMMdd", locale)
        // SimpleDateFormat.parse throws ParseException when the text doesn't match the pattern, so
        // that exception reaches the caller.
        return inFormat.parse(date)?.let {
            val outFormat = SimpleDateFormat("yyyy-MM-dd", locale)
            outFormat.format(it)
        } ?: ""
    }

    fun parseCoverDate(date: String): String {
        val locale = LocaleManager.locale
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        return dateTimeFormat.parse(date)?.let {
            val timeFormat = SimpleDateFormat("EEE, dd MMM", locale)
            timeFormat.format(it)
        } ?: ""
    }

    fun parseMainCoverDate(date: String, format: String = "EEEE MMM dd, yyyy"): String {
        val locale = LocaleManager.locale
        // The input is read with English locale rules, while the output pattern uses the app
        // locale's month and day names.
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val timeFormat = SimpleDateFormat(format, locale)
        return timeFormat.format(dateTimeFormat.parse(date))
    }

    fun parseMainCoverDay(context: Context, date: String): String {
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return when {
            // If parsing yields null, the time falls back to epoch 0, which isToday rejects, so
            // the "latest" string is returned.
            isToday(dateTimeFormat.parse(date)?.time ?: 0L) -> context.getString(R.string.epaper_today)
            else -> context.getString(R.string.epaper_latest)
        }
    }

    fun parseArticleDateTime(value: Long): String {
        val locale = LocaleManager.locale
        val timeFormat = SimpleDateFormat("MMM dd, yyyy - h:mm a", locale)
        // uppercase(Locale.ROOT) capitalises the month and the AM/PM marker the same way in every
        // locale.
        return timeFormat.format(TimeUnit.SECONDS.toMillis(value)).uppercase(Locale.ROOT)
    }

    fun parseVideoArticleDateTime(value: Long): String {
        val locale = LocaleManager.locale
        val timeFormat = SimpleDateFormat("MMM d, yyyy h:mm a", locale)
        return timeFormat.format(TimeUnit.SECONDS.toMillis(value))
    }

    /**
     * The date part may come out as relative text from dateTimeString, for example "2 hours ago",
     * followed by the separator string and the clock time.
     */
    fun parseArticleTimeAgo(value: Long): String {
        val locale = LocaleManager.locale
        val date = dateTimeString(value, "MMM dd, yyyy")
        val divider = LocaleManager.getString(R.string.time_separator)
        val timeFormat = SimpleDateFormat("h:mm a", locale)
        val time = timeFormat.format(TimeUnit.SECONDS.toMillis(value))

        return "$date $divider $time"
    }

    /**
     * This method takes milliseconds, not seconds.
     */
    fun parseRefreshUpdateTime(value: Long): String {
        val timeFormat = SimpleDateFormat("HH:mm:ss, MMMM dd yyyy", LocaleManager.locale)
        return timeFormat.format(value)
    }

    fun timeAgo(value: Long) = dateTimeString(value, "MMM dd, yyyy")

    /**
     * The value is in epoch seconds. Worked examples: 59 s elapsed gives "Just now", 90 min
     * (5,400,000 ms) gives "1 hour ago", and 3 h (10,800,000 ms) gives "3 hours ago". At 6 h or
     * more, "Today" or "Yesterday" is used by calendar day, and anything older keeps the formatted
     * date.
     */
    fun dateTimeString(value: Long, dateFormat: String): String {
        val locale = LocaleManager.locale
        val currentTime = Calendar.getInstance().timeInMillis
        val dateTime = TimeUnit.SECONDS.toMillis(value)
        val timeElapsed = currentTime - dateTime

        var ret = SimpleDateFormat(dateFormat, locale).format(dateTime)
        // A future or equal timestamp (elapsed of 0 or less) keeps the absolute formatted date.
        if (timeElapsed > 0) {
            when {
                timeElapsed < 3600000 -> {
                    val timeInMin = timeElapsed / 60000
                    ret = when {
                        timeInMin == 0L -> "Just now"
                        else -> "$timeInMin min ago"
                    }
                }
                // Integer division truncates, so 119 minutes still reads "1 hour ago".
                timeElapsed < 7200000 -> ret = "${timeElapsed / 3600000} hour ago"
                timeElapsed < 21600000 -> ret = "${timeElapsed / 3600000} hours ago"
                isToday(dateTime) -> ret = "Today"
                // Adding one day (86,400,000 ms) and checking isToday detects the previous
                // calendar day.
                isToday(dateTime + 86400000) -> ret = "Yesterday"
            }
        }

        return ret
    }

    /**
     * This mirrors dateTimeString but uses a 12-hour cutoff and has no Today/Yesterday step. For
     * example, 7 h elapsed gives "7 hours ago", while 13 h gives the full date and time.
     */
    fun timeAgoWithAMPM(value: Long): String {
        val locale = LocaleManager.locale
        val currentTime = Calendar.getInstance().timeInMillis
        val dateTime = TimeUnit.SECONDS.toMillis(value)
        val timeElapsed = currentTime - dateTime

        var ret = SimpleDateFormat("MMM dd, yyyy, hh:mma", locale).format(dateTime)
        if (timeElapsed > 0) {
            when {
                timeElapsed < 3600000 -> {
                    val timeInMin = timeElapsed / 60000
                    ret = when {
                        timeInMin == 0L -> "Just now"
                        else -> "$timeInMin min ago"
                    }
                }
                timeElapsed < 7200000 -> ret = "${timeElapsed / 3600000} hour ago"
                timeElapsed < 43200000 -> ret = "${timeElapsed / 3600000} hours ago"
            }
        }

        // The replacement lowercases the English AM/PM markers only.
        return ret.replace("AM", "am").replace("PM", "pm")
    }

    fun parseNotificationDateToInt(value: String): Int {
        val locale = LocaleManager.locale
        val timeFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", locale)
        // The result is the parsed epoch milliseconds narrowed with toInt, or 0 when parse yields
        // null.
        return timeFormat.parse(value)?.time?.toInt() ?: 0
    }

    fun parseToPublicationDate(millis: Long): String {
        val locale = LocaleManager.locale
        val date = Date(millis)
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
        return timeFormat.format(date)
    }

    fun parsePodcastCardDate(date: String): String {
        val locale = LocaleManager.locale
        // The string must hold epoch seconds; non-numeric text makes toLong throw
        // NumberFormatException.
        val d = Date(date.toLong() * 1000)
        // The pattern depends on the BuildConfigProvider.isZBPub() flag, giving day/month/year
        // digits when it is true and a spelled-out month otherwise.
        val timeFormat = SimpleDateFormat(if (BuildConfigProvider.isZBPub()) "dd/MM/yyyy" else "MMMM d, yyyy", locale)
        return timeFormat.format(d)
    }

    fun parseBhArticleDateTime(value: Long): String {
        val locale = LocaleManager.locale
        val timeFormat = SimpleDateFormat("MMM dd, yyyy | hh:mm a", locale)
        return timeFormat.format(TimeUnit.SECONDS.toMillis(value))
    }

    fun parsePodcastQueuedDownloadedCardDate(date: String): String {
        val locale = LocaleManager.locale
        val timeFormat = SimpleDateFormat("d, MMMM, yyyy", locale)
        return timeFormat.format(Date(date.toLong() * 1000))
    }

    /**
     * The input is in seconds and is shown on a 24-hour clock.
     */
    fun parseTime24Hour(inputTime: Long): String {
        val locale = LocaleManager.locale
        val timeFormat = SimpleDateFormat("HH:mm", locale)
        return timeFormat.format(TimeUnit.SECONDS.toMillis(inputTime))
    }


}
