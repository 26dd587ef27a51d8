/*
 * Card column spans with integer widths, converting to and from those widths and falling back to
 * DEFAULT for unknown ones.
 */
package sg.com.selsadex.appbt.domains.enums

enum class CardColumnSpan(private val value: Int) {
    DEFAULT(0),
    SMALL(2),
    MEDIUM(3),
    WIDE(4),
    FULL_WIDTH(6),
    MEDIUM_SMALL(2),
    MEDIUM_LARGE(4) ;
    fun toInt(): Int {
        return this.value
    }
    companion object {
        fun toColumn(value: Int): CardColumnSpan {
            // Widths repeat, so 2 returns SMALL, never MEDIUM_SMALL, and 4 returns WIDE, never
            // MEDIUM_LARGE, because the first declared match wins.
            for (span in values()) {
                if (span.toInt() == value) {
                    return span
                }
            }
            return DEFAULT
        }
    }
}
