/*
 * Subscriber kinds with integer codes 0 to 3, and toType for converting back from an int.
 */
package sg.com.selsadex.loginmodule.external.data

enum class SubscriberType(private val value: Int) {
    NON(0),
    PRINT(1),
    DIGITAL(2),
    IAP(3);

    fun toInt() = value

    companion object {
        fun toType(value: Int): SubscriberType {
            // toType(2) gives DIGITAL, and an unmatched code such as 7 falls back to NON.
            return values().firstOrNull { it.toInt() == value } ?: NON
        }
    }
}
