package sg.com.selsadex.appbt.domains

sealed class VisitorCategory {
    private val anonymousValue = 1

    object Anonymous : VisitorCategory()
    data class LoggedIn(val gaValue: Int) : VisitorCategory()

    /**
     * Anonymous always reports 1, while LoggedIn reports whatever gaValue it was built with.
     */
    fun getValue(): Int {
        return when (this) {
            is Anonymous -> anonymousValue
            is LoggedIn -> gaValue
        }
    }

    fun getType(): String {
        return when (this) {
            is Anonymous -> "Anonymous"
            is LoggedIn -> "Subscriber"
        }
    }
}
