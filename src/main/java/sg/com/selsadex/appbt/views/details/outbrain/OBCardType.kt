/*
 * Maps integer view-type codes to card kinds for the recommendation list, in both directions.
 */
package sg.com.selsadex.appbt.views.details.outbrain

enum class OBCardType(private val value: Int) {
    DEFAULT(0),
    HEADER(1),
    ITEM(2),
    ITEM_IMAGE(3);

    fun toInt(): Int = value

    companion object {
        fun toType(value: Int): OBCardType {
            for (e in values()) {
                if (e.toInt() == value) return e
            }
            // Unknown codes, such as 7, fall back to DEFAULT.
            return DEFAULT
        }
    }
}
