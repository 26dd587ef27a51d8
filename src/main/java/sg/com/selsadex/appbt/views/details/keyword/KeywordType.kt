/*
 * Row types whose Int values serve as RecyclerView view types; toType maps back, and any unknown
 * value such as 7 falls back to DEFAULT.
 */
package sg.com.selsadex.appbt.views.details.keyword

enum class KeywordType(private val value: Int) {
    DEFAULT(0), HEADER(1), FOOTER(2);

    companion object {
        fun toType(value: Int): KeywordType {
            values().forEach { keywordType ->
                if (keywordType.toInt() == value) return keywordType
            }
            return DEFAULT
        }
    }

    fun toInt(): Int {
        return value
    }
}
