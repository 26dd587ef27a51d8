package sg.com.selsadex.platform.android.alvator.config

/**
 * GfK settings: where its agent reads its configuration and the media it reports for.
 */
data class GfkConfig(
    val configUrl: String = "",
    val mediaId: String = "",
) {
    enum class UserSubscriptionType {
        Paid, Lite, Registered, LoggedOut
    }
}
