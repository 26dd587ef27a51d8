/*
 * Condition kinds stored as integer codes and converted with toInt and toType.
 */
package sg.com.selsadex.enum_

enum class ConditionType(private val value: Int) {
    AGE(0),
    SIZE(1),
    FILENAME(2);

    fun toInt(): Int {
        return value
    }

    companion object {
        fun toType(value: Int): ConditionType {
            for (type in values()) {
                if (type.value == value)
                    return type
            }
            // Any unmatched code, such as 7, yields AGE.
            return AGE
        }
    }
}
