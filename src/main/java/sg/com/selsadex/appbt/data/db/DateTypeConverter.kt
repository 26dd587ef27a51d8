/*
 * Lets Room store java.sql.Date as epoch milliseconds in a Long and read it back.
 */
package sg.com.selsadex.appbt.data.db

import androidx.room.TypeConverter
import java.sql.Date

class DateTypeConverter {

    @TypeConverter
    fun dateToTimestamp(date: Date): Long {
      return  date.time
    }

    @TypeConverter
    fun fromTimestamp(value: Long = 0): Date {
        return Date(value)
    }
}
