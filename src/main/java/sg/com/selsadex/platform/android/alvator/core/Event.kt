package sg.com.selsadex.platform.android.alvator.core

/**
 * Defines the [name] for an [Event].
 */
interface Event {
    /**
     * Events key the ruleset maps, so equality decides which rules apply.
     */
    val name: String
}
