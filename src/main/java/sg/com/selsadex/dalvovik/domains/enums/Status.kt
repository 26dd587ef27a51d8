/*
 * Maps stored integer codes 0 to 8 to download states; valueOf(Int) returns IDLE for any other
 * code, such as 9 or -1.
 */
package sg.com.selsadex.dalvovik.domains.enums

enum class Status(private val value: Int) {
    IDLE(0),
    QUEUE(1),
    DOWNLOADING(2),
    COMPLETED(3),
    FAIL(4),
    UNZIP(5),
    DELETE(6),
    DELETING(7),
    CANCEL(8);

    companion object {
        fun valueOf(value: Int): Status {
            for (type in Status.values())
                if (type.value() == value)
                    return type

            return IDLE
        }
    }

    fun value(): Int {
        return value
    }
}
