/*
 * Lets Room store java.sql.Date as its epoch-millisecond Long and rebuild it on read.
 */
package sg.com.selsadex.app.data.db

import androidx.room.TypeConverter
import java.sql.Date

class DateTypeConverter {
    @TypeConverter
    fun dateToTimestamp(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun fromTimestamp(value: Long = 0): Date {
        return Date(value)
    }
}
