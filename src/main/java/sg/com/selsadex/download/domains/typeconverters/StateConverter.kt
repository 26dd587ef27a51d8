/*
 * Room type converter storing a STATE as its integer value and mapping that integer back through
 * STATE.valueOf.
 */
package sg.com.selsadex.download.domains.typeconverters

import androidx.room.TypeConverter
import sg.com.selsadex.download.domains.enums.STATE

class StateConverter {
    @TypeConverter
    fun fromState(state: STATE): Int {
        return state.value
    }

    @TypeConverter
    fun toState(value: Int): STATE {
        return STATE.valueOf(value)
    }
}
