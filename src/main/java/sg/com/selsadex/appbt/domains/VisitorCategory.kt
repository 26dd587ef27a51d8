/*
 * Visitor kind: Anonymous reports value 1 and type "Anonymous", while LoggedIn reports its own
 * gaValue and type "Subscriber".
 */
package sg.com.selsadex.appbt.domains

sealed class VisitorCategory {
    private val anonymousValue = 1

    object Anonymous : VisitorCategory()
    data class LoggedIn(val gaValue: Int) : VisitorCategory()

    val value: Int get() {
        return when (this) {
            is Anonymous -> anonymousValue
            is LoggedIn -> gaValue
        }
    }

    val type: String get() {
        return when (this) {
            is Anonymous -> "Anonymous"
            is LoggedIn -> "Subscriber"
        }
    }
}
