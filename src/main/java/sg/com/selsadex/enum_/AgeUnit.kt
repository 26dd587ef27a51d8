/*
 * Age units stored as integer codes and converted with toInt and toType.
 */
package sg.com.selsadex.enum_

enum class AgeUnit (private val value: Int) {
    MONTHS(0),
    WEEK(1),
    DAYS(2),
    HOURS(3),
    MINUTES(4),
    SECONDS(5),
    ;


    fun toInt(): Int {
        return value

    }

    companion object {
        fun toType(value: Int): AgeUnit {
            for (type in values()) {
                if (type.value == value)
                    return type
            }
            // Any unmatched code, such as 9, falls back to DAYS rather than failing.
            return DAYS
        }
    }
}
