/*
 * Filters file names by mode. Modes 0 and 1 split names on the buffer prefix, mode 2 matches cpu
 * followed by digits, modes 3 to 6 match numbered JSON log names, and all other modes defer to
 * CrashlyticsReportPersistence.
 */
package app.callbacks

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

class SwitchableFilenameFilter(
    @JvmField val mode: Int
) : FilenameFilter {

    override fun accept(dir: File, name: String): Boolean {
        return when (mode) {
            // Modes 0 and 1 are exact complements, so together they split any listing into two
            // disjoint sets.
            0 -> {
                !name.startsWith("buffer")
            }
            1 -> {
                name.startsWith("buffer")
            }
            // Pattern.matches must match the whole name: cpu3 passes, while cpu and cpu3x do not.
            2 -> Pattern.matches("cpu[0-9]+", name)
            3 -> Regex(String.format(
                "^(%s|%s|%s)[0-9]+.json$",
                "crash_log_",
                "shield_log_",
                "thread_check_log_"
            )).matches(name)
            4 -> Regex(String.format(
                "^%s[0-9]+.json$",
                "anr_log_"
            )).matches(name)
            5 -> Regex(String.format(
                "^%s[0-9]+.json$",
                "analysis_log_"
            )).matches(name)
            6 -> Regex(
                String.format(
                    "^%s[0-9]+.json$",
                    "error_log_"
                )
            ).matches(name)
            7 ->
                CrashlyticsReportPersistence.a(dir, name)
            else ->
                CrashlyticsReportPersistence.b(dir, name)
        }
    }
}
