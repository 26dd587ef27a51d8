/*
 * String tags for background workers; toString returns the raw tag text, so string templates yield
 * it directly.
 */
package sg.com.selsadex.enum_

enum class WorkerTags(val value: String) {
    DEFAULT("default"),
    E_PAPER_PURGER_14_DAYS("epaper-purger-14-days");

    override fun toString(): String {
        return value
    }

    companion object {
        fun toType(value: String): WorkerTags {
            for (tag in values()) {
                if (tag.value == value)
                    return tag
            }
            // Any unknown tag string maps to DEFAULT.
            return DEFAULT
        }
    }
}
