/*
 * Comparison operators stored as integer codes 0 to 2 and converted both ways.
 */
package sg.com.selsadex.enum_

enum class Operator(private val value: Int) {
    EQUAL_TO(0),
    LESSER_THAN(1),
    GREATER_THAN(2);

    fun toInt(): Int {
        return value
    }

    companion object {
        fun toType(value: Int): Operator {
            for (type in values()) {
                if (type.value == value)
                    return type
            }
            // Unmatched codes fall back to LESSER_THAN, not to the first entry.
            return LESSER_THAN
        }
    }
}
