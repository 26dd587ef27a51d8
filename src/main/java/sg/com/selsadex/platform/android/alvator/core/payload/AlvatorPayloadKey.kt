package sg.com.selsadex.platform.android.alvator.core.payload

/**
 * Payload keys that only one service reads; the standard ruleset masks each from the others. No
 * caller names these keys, so each is the member's own name.
 */
object AlvatorPayloadKey {
    enum class Gfk {
        UserSubscriptionType;

        val value: String get() = name
    }

    enum class Neuron {
        MySPHUserId;

        val value: String get() = name
    }

    enum class Welredor {
        TrackPageTitle,
        TrackPageUrl,
        UpdateIdentityUserEmail;

        val value: String get() = name
    }
}
