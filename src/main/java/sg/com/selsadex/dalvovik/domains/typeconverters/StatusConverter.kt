/*
 * Lets Room store a Status as its Int value and turn a stored Int back into a Status.
 */
package sg.com.selsadex.dalvovik.domains.typeconverters

import androidx.room.TypeConverter
import sg.com.selsadex.dalvovik.domains.enums.Status

internal class StatusConverter {
    @TypeConverter
    fun fromStatus(status: Status): Int {
        return status.value()
    }

    @TypeConverter
    fun toStatus(value: Int): Status {
        return Status.valueOf(value)
    }
}
