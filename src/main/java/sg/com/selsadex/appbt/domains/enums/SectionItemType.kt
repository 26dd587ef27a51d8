/*
 * Section item kinds with integer codes; toType maps a code back to its kind and returns DEFAULT
 * for any unmatched code, so 5 gives DEFAULT.
 */
package sg.com.selsadex.appbt.domains.enums

enum class SectionItemType(private val value: Int) {
    DEFAULT(0),
    BOOKMARKS(1);

    fun toInt(): Int {
        return this.value
    }

    companion object {
        fun toType(value: Int): SectionItemType {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return DEFAULT
        }
    }
}
