/*
 * Room stores Date fields as epoch-millisecond Long columns through these two methods; null stays
 * null either way.
 */
package sg.com.selsadex.platform.android.epaper.database

import androidx.room.TypeConverter
import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it.toLong()) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
