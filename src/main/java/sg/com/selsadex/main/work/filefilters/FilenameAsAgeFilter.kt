package sg.com.selsadex.main.work.filefilters

import java.io.File
import java.io.FilenameFilter
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FilenameAsAgeFilter(val daysToKeep: Int): FilenameFilter {

    override fun accept(dir: File?, name: String?): Boolean {
        val today = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Names that do not start with yyyy-MM-dd parse to null and are rejected.
        val folderDate = formatter.parse(name, ParsePosition(0))
        val calendar = Calendar.getInstance().apply {

            // Names dated before (daysToKeep + 1) days ago are accepted for purging
            add(Calendar.DATE, -(daysToKeep + 1))
        }
        // With daysToKeep 7 on the 10th, the cutoff is the 2nd at this time of day.
        val olderThanDate = calendar.time
        return (folderDate?:today).before(olderThanDate)
    }
}
