/*
 * Size units stored as integer codes 0 to 3 and converted both ways.
 */
package sg.com.selsadex.enum_

enum class SizeUnit (private val value: Int) {
    BIT(0),
    BYTE(1),
    MEGABYTE(2),
    GIGABYTE(3);

    fun toInt(): Int {
        return value
    }

    companion object {
        fun toType(value: Int): SizeUnit {
            for (type in values()) {
                if (type.value == value)
                    return type
            }
            // Unmatched codes, such as -1, fall back to MEGABYTE.
            return MEGABYTE
        }
    }

}
