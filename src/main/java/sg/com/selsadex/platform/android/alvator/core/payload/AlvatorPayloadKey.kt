package sg.com.selsadex.platform.android.alvator.core.payload

/**
 * Payload keys that only one service reads; the standard ruleset masks each from the others.
 */
object AlvatorPayloadKey {
    enum class Gfk(val value: String) {
        UserSubscriptionType("usertype"),
    }

    enum class Neuron(val value: String) {
        MySPHUserId("mySPHUserId"),
    }

    enum class Welredor(val value: String) {
        TrackPageTitle("title"),
        TrackPageUrl("url"),
        UpdateIdentityUserEmail("email"),
    }
}
